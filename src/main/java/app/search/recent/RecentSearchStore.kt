package app.search.recent

import search.cache.SearchItemCacheDto

import kotlinx.coroutines.flow.Flow

import kotlin.Result
import kotlin.Unit

interface RecentSearchStore {
    /**
     * Emits the cached recent search items as a flow.
     */
    fun getRecentSearchItemsFlow(): Flow<List<SearchItemCacheDto>>

    /**
     * Suspending update of the stored items. The outcome arrives as a Result through the
     * continuation.
     */
    suspend fun updateRecentSearchItems(list: List<SearchItemCacheDto>): Result<Unit>
}
