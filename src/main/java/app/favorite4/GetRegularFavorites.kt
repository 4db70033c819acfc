/*
 * Loads the regular favorites as smart locations and keeps the favorites store and the cache in
 * step. The cached list is pushed into the store first. A repository fetch then runs unless a
 * non-empty cached list may be returned, and a successful fetch is written back through
 * UpdateCachedFavoritesUseCase.
 */
package app.favorite4

import account3.FavoritesRepository
import kotlin.Result as Outcome
import app.favorite.FavoriteLocationRepository
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.feature.favorite.domain.usecase.regular.FavoriteCache
import kotlin.coroutines.cancellation.CancellationException

/**
 * Returns the cached favorites when the cache is preferred and not empty, otherwise fetches them from the
 * repository and updates the cache; falls back to the cached favorites when fetching fails
 */
class GetRegularFavorites(
    private val favoriteLocationRepository: FavoriteLocationRepository,
    private val updateCachedFavoritesUseCase: UpdateCachedFavoritesUseCase,
    private val favoriteDataStore: FavoritesRepository,
    private val favoriteCache: FavoriteCache
) : SmartLocationListFetcher {
    override suspend fun execute(preferCache: Boolean): List<SmartLocation> {
        val localFavoriteLocations = favoriteCache.getCache()
        if (localFavoriteLocations != null) {
            // Done before any return, so the store matches the cache even when the fetch later
            // fails.
            favoriteDataStore.updateFavorites(localFavoriteLocations)
        }

        if (preferCache && localFavoriteLocations != null && localFavoriteLocations.isNotEmpty()) {
            return localFavoriteLocations
        }

        val result = try {
            Outcome.success(favoriteLocationRepository.getFavoriteLocations())
        } catch (e: Throwable) {
            // Cancellation is rethrown so that it is not wrapped as an ordinary failure and
            // swallowed.
            if (e is CancellationException) throw e
            Outcome.failure(e)
        }

        if (result.isSuccess) {
            val favorites = result.getOrNull()!!
            updateCachedFavoritesUseCase.execute(favorites)
            return favorites
        }

        // Only a null cache rethrows the fetch error; an empty cached list is returned as an empty
        // result.
        return localFavoriteLocations ?: throw result.exceptionOrNull()!!
    }
}
