package domain

import app.flags.LatLng as LatLng2
import app.search2.SearchRequest as SearchRequest2
import app.search4.SearchItem
import location.model.ReverseResult

/**
 * Place search for the passenger: recent searches, reverse geocoding of a point, and search by
 * query.
 */
interface ApiService {
    suspend fun addRecent(searchItem: SearchItem): Result<Unit>

    suspend fun reverse(location: LatLng2): Result<ReverseResult>

    suspend fun search(request: SearchRequest2): Result<List<SearchItem>>
}
