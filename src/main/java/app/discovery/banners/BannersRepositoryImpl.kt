/*
 * Keeps one Resource state per banner placement in a shared state flow and fills it from the
 * banners API. Each fetch runs under a mutex, marks its placements as Loading, then stores either
 * Success or Failure for them. getBannerState shows one placement's state and starts a cached
 * fetch when collection begins, and getBanners passes on only the loaded lists.
 * getDiscoveryBanners loads the whole discovery group before reading from the cache, while
 * updateBanners forces a refresh.
 */
package app.discovery.banners

import app.banner2.BannerPlacement
import app.banner2.BannerRepository
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import discovery.mapper.toBanners
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import taxi.tap30.passenger.data.Banner

class BannersRepositoryImpl(
    private val bannersApi: BannersApi
) : BannerRepository {

    /**
     * Read outside the mutex, so each caller sees the latest value, but it only changes inside the
     * lock.
     */
    @Volatile
    private var version: Long = 0
    private val banners = MutableStateFlow<Map<BannerPlacement, Resource<List<Banner>>>>(emptyMap())
    private val mutex = Mutex()

    /**
     * These two collections are only read and written while holding the mutex.
     */
    private val fetchedAreas = mutableSetOf<BannerPlacement>()
    private val fetchedVersions = mutableMapOf<BannerPlacement, Long>()

    private suspend fun fetchAndCache(
        areas: List<BannerPlacement>,
        refresh: Boolean
    ): Result<Unit> {
        require(areas.isNotEmpty()) { "At least one banner section is required" }
        val requestedSections = areas.distinct()
        // Taken before waiting for the lock. If version is 3 here and another call succeeds
        // meanwhile, its placements get 4, and 4 > 3 skips them. A placement that was never
        // fetched defaults to -1 and is always fetched.
        val requestVersion = version

        return mutex.withLock {
            // A refresh skips only the sections that were fetched successfully since this call started
            val missingSections = if (refresh) {
                requestedSections.filterNot { (fetchedVersions[it] ?: -1L) > requestVersion }
            } else {
                requestedSections.filterNot { it in fetchedAreas }
            }
            if (missingSections.isEmpty()) return@withLock Result.success(Unit)
            // Loading is published before the network call, so collectors see it during the
            // request.
            banners.value = banners.value + missingSections.associateWith { Loading }

            val fetchResult = try {
                Result.success(bannersApi.fetchBanners(missingSections.map { it.name }).toBanners())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
            updateStates(missingSections, fetchResult)
            if (fetchResult.isSuccess) {
                fetchedAreas.addAll(missingSections)
                version++
                missingSections.forEach { fetchedVersions[it] = version }
            } else {
                // Forgetting the placements lets the next cached call try them again.
                fetchedAreas.removeAll(missingSections.toSet())
                fetchedVersions.keys.removeAll(missingSections.toSet())
            }
            // Drops the payload but keeps any failure for getOrThrow callers.
            fetchResult.map {}
        }
    }

    private fun updateStates(areas: List<BannerPlacement>, result: Result<Map<BannerPlacement, List<Banner>>>) {
        val states = result.fold(
            onSuccess = { payload -> areas.associateWith<BannerPlacement, Resource<List<Banner>>> { area -> Success(payload[area].orEmpty()) } },
            onFailure = { error -> areas.associateWith<BannerPlacement, Resource<List<Banner>>> { Failure(error) } }
        )
        banners.value = banners.value + states
    }

    override fun getBannerState(area: BannerPlacement): Flow<Resource<List<Banner>>> {
        return banners
            .map { states -> states[area] ?: Idle }
            .onStart { fetchAndCache(listOf(area), false) }
    }

    override fun getBanners(area: BannerPlacement): Flow<List<Banner>> {
        return getBannerState(area)
            .filterIsInstance<Success<List<Banner>>>()
            .map { it.data }
    }

    override suspend fun getDiscoveryBanners(area: BannerPlacement): List<Banner> {
        require(area in BannerPlacement.DISCOVERY) { "Unknown banner placement: $area" }
        fetchAndCache(BannerPlacement.DISCOVERY, false).getOrThrow()
        // Returns an empty list if the placement's cached state is not Success.
        return (banners.value[area] as? Success<List<Banner>>)?.data.orEmpty()
    }

    override suspend fun updateBanners(areas: List<BannerPlacement>) {
        fetchAndCache(areas, refresh = true).getOrThrow()
    }

    override fun observeBanners(): MutableStateFlow<Map<BannerPlacement, Resource<List<Banner>>>> = banners
}
