/*
 * Deletes a favorite through the repository, then writes the store's current list, minus that id,
 * to both the store and the cache.
 */
package app.favorite4

import account3.FavoritesRepository
import app.favorite.FavoriteLocationRepository

class RemoveRegularFavorite(
    private val favoriteLocationRepository: FavoriteLocationRepository,
    private val favoriteDataStore: FavoritesRepository,
    private val updateCachedFavoritesUseCase: UpdateCachedFavoritesUseCase
) : IndexedTask {
    override suspend fun execute(smartLocationId: Int) {
        favoriteLocationRepository.removeFavoriteLocation(smartLocationId)
        // If the removal throws, this step is skipped and the store and cache still hold the
        // entry.
        updateCachedFavoritesUseCase.execute(
            favoriteDataStore.favorites().value.toMutableList().filter { it.id != smartLocationId }
        )
    }
}
