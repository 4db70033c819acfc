/*
 * Loads the favorites, cache first and then the repository. A cached list is pushed into the data
 * store at once, and with cacheOnly the method stops there. Otherwise a successful fetch goes
 * through UpdatePeykFavoritesUseCase to refresh the store and cache, and a failed fetch falls back
 * to the cached list.
 */
package app.velleren

import app.favorite.PeykFavoriteRepository
import app.favorites.state.FavoriteListDataStore
import taxi.tap30.PeykSmartLocation
import taxi.tap30.passenger.feature.favorite.domain.usecase.peyk.PeykFavoritesCache
import kotlin.coroutines.cancellation.CancellationException

class GetPeykFavoriteListUseCase(
    repo: PeykFavoriteRepository,
    updateUseCase: UpdatePeykFavoritesUseCase,
    dataStore: FavoriteListDataStore,
    favoriteCache: PeykFavoritesCache
) : SmartLocationsLoader {
    private val repository = repo
    private val updateFavorite = updateUseCase
    private val dataStore = dataStore
    private val favoriteCache = favoriteCache

    override suspend fun execute(cacheOnly: Boolean): List<PeykSmartLocation> {
        val cachedList = favoriteCache.getCache()
        if (cachedList != null)
            dataStore.updateFavoriteList(cachedList)
        // With cacheOnly and no cache, an empty list is returned.
        if (cacheOnly) return cachedList ?: listOf()
        val result: Result<List<PeykSmartLocation>> = runCatching { repository.getPeykFavorites() }
        // runCatching also catches coroutine cancellation, so it is rethrown here instead of being
        // treated as a failed request.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        // On a failed request the cached list is returned, if there is one.
        return when {
            result.isSuccess -> {
                updateFavorite.execute(result.getOrThrow())
                result.getOrThrow()
            }

            // With nothing cached, the request's own error is thrown to the caller.
            cachedList == null -> throw result.exceptionOrNull()!!
            else -> {
                cachedList
            }
        }
    }
}
