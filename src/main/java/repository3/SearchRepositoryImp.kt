/*
 * Implements ApiService by sending search and reverse-geocoding requests to either the gRPC client
 * or the searchApi service, and keeps a short list of recent searches in a store. The gRPC config
 * flag picks the backend on every request. A null or empty query returns the stored recent items
 * instead of calling a backend. Each public method wraps its work in runCatching, so failures come
 * back as Result.failure rather than being thrown.
 */
package repository3

import search.cache.SearchItemCacheDto
import search.cache.toSearchItem
import search.cache.toSearchItemCacheDto
import app.config2.GetGrpcConfigUseCase
import domain.ApiService
import app.search.dto.toSearchItems
import app.search.dto.toSearchRequestDto
import app.flags.LatLng as LatLng2
import geocoding.GeocodingClient
import geocoding.GeocodingService
import kotlinx.coroutines.flow.first
import app.mapper.toReverseLocation
import app.mapper.toReverseResult
import app.mapper.toSearchItem
import app.mapper.toSearchRequest
import app.search4.SearchItem
import app.search2.SearchRequest as SearchRequest2
import app.search.recent.RecentSearchStore
import location.model.ReverseResult
import reverse.toReverseRequestDto
import reverse.toReverseResult
import galrizo.v1.ReverseRequest

open class SearchRepositoryImp(
    private val searchApi: GeocodingService,
    private val searchGrpc: GeocodingClient,
    private val searchCache: RecentSearchStore,
    private val getGrpcConfigUseCase: GetGrpcConfigUseCase
) : ApiService {


    override suspend fun addRecent(searchItem: SearchItem): Result<Unit> =
        runCatching {
            val cacheItem = searchItem.toSearchItemCacheDto()

            val search = getRecentItems().toMutableList()

            // Dropping an equal entry first moves a repeated search to the front instead of
            // storing it twice. For example, adding C to [A, B, C, D, E] gives [C, A, B, D, E].
            search.remove(cacheItem)
            // Newest item goes first, followed by at most four older ones.
            val cache = ArrayList<SearchItemCacheDto>().apply {
                addAll(search.take(4))
                add(0, cacheItem)
            }

            searchCache.updateRecentSearchItems(cache)

        }.fold(onSuccess = { it }, onFailure = { Result.failure(it) })

    override suspend fun reverse(location: LatLng2): Result<ReverseResult> = runCatching {
        // The flag is read again on each call, so a config change applies from the next request
        // onward.
        if (isGrpcEnabled()) searchGrpc.reverse(ReverseRequest(location = location.toReverseLocation())).toReverseResult()
        else searchApi.reverse(location.toReverseRequestDto()).toReverseResult()
    }

    override suspend fun search(request: SearchRequest2): Result<List<SearchItem>> {
        // Both null and "" take the recent-items path, so an empty query never reaches a backend.
        return if (request.query.isNullOrEmpty()) getRecentSearchItems()
        else searchRemote(request)
    }

    /**
     * first() suspends until the store's flow emits, then takes only that one snapshot of the
     * list.
     */
    private suspend fun getRecentItems(): List<SearchItemCacheDto> =
        searchCache.getRecentSearchItemsFlow().first()

    private suspend fun getRecentSearchItems(): Result<List<SearchItem>> = runCatching {
        getRecentItems()
    }.map { recentItems -> recentItems.map { it.toSearchItem() } }

    private fun isGrpcEnabled(): Boolean = getGrpcConfigUseCase.execute().enable

    private suspend fun searchRemote(request: SearchRequest2): Result<List<SearchItem>> = runCatching {
        if (isGrpcEnabled()) searchGrpc.search(request.toSearchRequest()).addresses.map { it.toSearchItem() }
        else searchApi.search(request.toSearchRequestDto()).toSearchItems()
    }
}
