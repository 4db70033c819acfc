package app.banner2;

import h30.l0_2;

import java.util.List;
import java.util.Map;

import coroutines.f;

import resource.Resource;

import taxi.tap30.passenger.data.Banner;

import w40.i;

/**
 * Serves banners for each placement, either as streams or as one-off fetches.
 */
public interface BannerRepository {
    i<Resource<List<Banner>>> getBannerState(BannerPlacement bannerPlacement);

    i<List<Banner>> getBanners(BannerPlacement bannerPlacement);

    Object getDiscoveryBanners(BannerPlacement bannerPlacement, f<? super List<Banner>> continuation);

    /**
     * Emits the state of every placement in one map, keyed by placement.
     */
    i<Map<BannerPlacement, Resource<List<Banner>>>> observeBanners();

    Object updateBanners(List<? extends BannerPlacement> list, f<? super l0_2> continuation);
}
