package app.favorite4

import app.favorite.FavoriteLocationRepository
import taxi.tap30.UpdatedSmartLocation

/**
 * Saves an edited favorite (title and place) on the server.
 */
class FavoriteItemWriter(private val favoriteLocationRepository: FavoriteLocationRepository) {
    suspend fun execute(location: UpdatedSmartLocation) {
        favoriteLocationRepository.updateFavorite(location)
    }
}
