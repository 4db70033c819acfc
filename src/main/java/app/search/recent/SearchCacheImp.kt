/*
 * Keeps the recent search list as one JSON string under a single preferences key. Writes encode
 * the whole list and replace that string; reads decode each stored value back into a list.
 */
package app.search.recent

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.bellaza.cache.PreferencesCache
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import search.cache.SearchItemCacheDto

open class SearchCacheImp(
    private val calbevanCache: PreferencesCache,
    private val dispatchers: DispatcherProvider
) : RecentSearchStore {

    private val recentSearchKey: Preferences.Key<String> =
        stringPreferencesKey("recent_search_items")

    /**
     * Encoding or edit failures come back as a failed Result rather than being thrown; callers
     * must pass the full list, since it replaces the stored one.
     */
    override suspend fun updateRecentSearchItems(list: List<SearchItemCacheDto>): Result<Unit> =
        withContext(dispatchers.ioDispatcher()) {
            runCatching {
                calbevanCache.edit(recentSearchKey, Json.encodeToString(list))
            }
        }

    override fun getRecentSearchItemsFlow(): Flow<List<SearchItemCacheDto>> {
        // flowOn moves only getFlow onto the IO dispatcher; decoding in map runs in the
        // collector's context, and malformed JSON throws there.
        return calbevanCache.getFlow(recentSearchKey).flowOn(dispatchers.ioDispatcher())
            .map { stored ->
                // A missing stored value yields an empty list
                stored?.let { Json.decodeFromString<List<SearchItemCacheDto>>(it) } ?: emptyList()
            }
    }

    companion object
}
