/*
 * Saves a favorite through the location repository, then hands the current favorites plus the
 * stored result to UpdateCachedFavoritesUseCase.
 */
package app.favorite4

import account3.FavoritesRepository
import app.favorite.FavoriteLocationRepository
import taxi.tap30.SmartLocation

/**
 * Adds a regular favorite: saved remotely first, then appended to the cached favorites list.
 */
class SmartLocationFetcherImpl(
    private val favoriteLocationRepository: FavoriteLocationRepository,
    private val favoriteDataStore: FavoritesRepository,
    private val updateCachedFavoritesUseCase: UpdateCachedFavoritesUseCase
) : SmartLocationFetcher {
    override suspend fun execute(smartLocation: SmartLocation): SmartLocation {
        // If this call throws, the cached list is left untouched.
        val addedFavorite = favoriteLocationRepository.addFavoriteLocation(smartLocation)
        // toMutableList copies the current value, so the StateFlow's list is never edited in
        // place.
        updateCachedFavoritesUseCase.execute(
            favoriteDataStore.favorites().value.toMutableList().apply { add(addedFavorite) }
        )
        // Returns the repository's stored copy, not the argument.
        return addedFavorite
    }
}
