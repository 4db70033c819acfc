/*
 * Declares banner access keyed by BannerPlacement. Flows stream either bare lists or
 * Resource-wrapped lists, getDiscoveryBanners suspends for a single list, and updateBanners
 * suspends over a list of placements until it completes with Unit.
 */
package app.banner2;

import kotlin.Unit;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import app.resource.Resource;

import taxi.tap30.passenger.data.Banner;

import kotlinx.coroutines.flow.Flow;

public interface BannerRepository {
    Flow<Resource<List<Banner>>> getBannerState(BannerPlacement bannerPlacement);

    Flow<List<Banner>> getBanners(BannerPlacement bannerPlacement);

    Object getDiscoveryBanners(BannerPlacement bannerPlacement, Continuation<? super List<Banner>> continuation);

    /**
     * Emits one map per update, pairing each placement with its own Resource-wrapped list.
     */
    Flow<Map<BannerPlacement, Resource<List<Banner>>>> observeBanners();

    Object updateBanners(List<? extends BannerPlacement> list, Continuation<? super Unit> continuation);
}
