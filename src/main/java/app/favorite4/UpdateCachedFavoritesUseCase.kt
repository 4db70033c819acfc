/*
 * Writes one favorites list to both the favorites store and the favorite cache, so readers of
 * either get the same list.
 */
package app.favorite4

import account3.FavoritesRepository
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.feature.favorite.domain.usecase.regular.FavoriteCache

class UpdateCachedFavoritesUseCase(
    private val favoriteDataStore: FavoritesRepository,
    private val favoriteCache: FavoriteCache
) {
    fun execute(list: List<SmartLocation>) {
        favoriteDataStore.updateFavorites(list)
        favoriteCache.setCache(list)
    }
}
