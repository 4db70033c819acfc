package app.banner2

import app.resource.Resource

import taxi.tap30.passenger.data.Banner

import kotlinx.coroutines.flow.Flow
import app.banner2.BannerPlacement
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Serves banners for each placement, either as streams or as one-off fetches.
 */
interface BannerRepository {
    fun getBannerState(area: BannerPlacement): Flow<Resource<List<Banner>>>

    fun getBanners(area: BannerPlacement): Flow<List<Banner>>

    suspend fun getDiscoveryBanners(area: BannerPlacement): List<Banner>

    /**
     * Emits the state of every placement in one map, keyed by placement.
     */
    fun observeBanners(): MutableStateFlow<Map<BannerPlacement, Resource<List<Banner>>>>

    suspend fun updateBanners(areas: List<BannerPlacement>)
}
