package app.favorites2

import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.bellaza.cache.PreferencesCache
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import m5.FavoriteCacheDto

/**
 * Keeps all favorites as one JSON-encoded list under a single preferences key, with a separate
 * counter for ids. Each change reads the current list once from the flow, edits a mutable copy and
 * writes the whole list back, all on the IO dispatcher and wrapped in a Result.
 */
class FavoriteCacheImp(
    private val cache: PreferencesCache,
    private val dispatchers: DispatcherProvider,
):FavoritesRepository {

    private val favoritesKey = stringPreferencesKey("favorites")
    /**
     * Highest id handed out so far. It is stored apart from the list, so removing the newest
     * favorite does not free its id for reuse.
     */
    private val lastFavoriteIdKey = longPreferencesKey("last_favorite_id")

    override suspend fun addFavorite(favorite: FavoriteCacheDto): Result<FavoriteCacheDto> {
        return withContext(dispatchers.ioDispatcher()){
            try {
                val favorites = getFavoritesFlow().first().toMutableList()
                // Ids start at 1: with no stored counter, getLastFavoriteId gives 0, so the first
                // favorite gets 0+1 = 1. Any id the caller set is replaced by the copy.
                val lastFavoriteId = getLastFavoriteId()+1
                val newFavorite = favorite.copy(id = lastFavoriteId)
                favorites.add(newFavorite)
                // The counter is written before the list, so if saving the list throws, that id
                // stays used and the caller still gets a failure.
                saveLastFavoriteId(lastFavoriteId)
                saveFavorites(favorites)
                Result.success(newFavorite)
            }catch (e:Throwable){
                Result.failure(e)
            }
        }
    }

    override suspend fun editFavorite(favorite: FavoriteCacheDto): Result<Unit> {
        return withContext(dispatchers.ioDispatcher()){
            try {
                val favorites = getFavoritesFlow().first().toMutableList()
                // Matching is by id only. The given favorite replaces the old entry whole and
                // keeps its position through the saved index.
                val oldFavorite = favorites.find { it.id == favorite.id }?: throw Exception("This favorite not found")
                val index = favorites.indexOf(oldFavorite)
                favorites.remove(oldFavorite)
                favorites.add(index,favorite)
                saveFavorites(favorites)
                Result.success(Unit)
            }catch (e:Throwable){
                Result.failure(e)
            }
        }
    }

    override suspend fun removeFavorite(id: Long): Result<Unit> {
        return withContext(dispatchers.ioDispatcher()){
            try {
                val favorites = getFavoritesFlow().first().toMutableList()
                // Only the first entry with this id is removed. An unknown id becomes a failed
                // Result, not a thrown exception.
                val oldFavorite = favorites.find { it.id == id }?: throw Exception("This favorite not found")
                favorites.remove(oldFavorite)
                saveFavorites(favorites)
                Result.success(Unit)
            }catch (e:Throwable){
                Result.failure(e)
            }
        }
    }
    suspend fun getLastFavoriteId(): Long {
        return cache.getFlow(lastFavoriteIdKey).firstOrNull() ?: 0
    }

    suspend fun saveFavorites(favorites: List<FavoriteCacheDto>){
        // The whole list is encoded again on each save and overwrites the stored string.
        val jsonString = Json.Default.encodeToString(favorites)
        cache.edit(favoritesKey,jsonString)
    }

    suspend fun saveLastFavoriteId(lastFavoriteId: Long){
        cache.edit(lastFavoriteIdKey,lastFavoriteId)
    }

    override fun getFavoritesFlow(): Flow<List<FavoriteCacheDto>> {
        // flowOn moves only the upstream preferences read onto the IO dispatcher. The JSON
        // decoding in map runs in the collector's context.
        return cache.getFlow(favoritesKey)
            .flowOn(dispatchers.ioDispatcher())
            .map { jsonString ->
                // No stored value yet means no favorites
                jsonString?.let { Json.Default.decodeFromString<List<FavoriteCacheDto>>(it) } ?: emptyList()
            }
    }

    companion object
}
