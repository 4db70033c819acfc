package app.favorite4

import app.favorite.FavoriteLocationRepository
import taxi.tap30.SmartLocation

/**
 * Fetches the regular favorites from the server and puts them in the in-memory list and cache.
 */
class FavoriteSyncer(
    private val repository: FavoriteLocationRepository,
    private val updateCachedFavoritesUseCase: UpdateCachedFavoritesUseCase
) {
    suspend fun execute(): List<SmartLocation> =
        repository.getFavoriteLocations().also { updateCachedFavoritesUseCase.execute(it) }
}
