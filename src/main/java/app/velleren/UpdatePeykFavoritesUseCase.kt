/*
 * Writes one favorites list to the data store and then to the cache. The add, edit and load use
 * cases all send their full lists through here, so the two stay in step.
 */
package app.velleren

import app.favorites.state.FavoriteListDataStore
import taxi.tap30.PeykSmartLocation
import taxi.tap30.passenger.feature.favorite.domain.usecase.peyk.PeykFavoritesCache

class UpdatePeykFavoritesUseCase(
    peykFavoritesDataStore: FavoriteListDataStore,
    peykFavoritesCache: PeykFavoritesCache
) {
    private val dataStore = peykFavoritesDataStore
    private val favoriteCache = peykFavoritesCache
    fun execute(favorites: List<PeykSmartLocation>) {
        dataStore.updateFavoriteList(favorites)
        favoriteCache.setCache(favorites)
    }
}
