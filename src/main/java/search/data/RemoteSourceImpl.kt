package search.data

import app.search4.SearchItem
import domain.ApiService

/**
 * Adds a picked search item to the passenger's recent searches.
 */
class RemoteSourceImpl(
    private val apiService: ApiService,
) {
    suspend fun execute(searchItem: SearchItem): Result<Unit> = apiService.addRecent(searchItem)
}
