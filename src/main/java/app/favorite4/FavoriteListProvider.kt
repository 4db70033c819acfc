package app.favorite4

import account3.FavoritesRepository
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.feature.favorite.domain.usecase.regular.FavoriteCache

/**
 * The regular favorites known now: the in-memory list, or the persisted cache while that is empty.
 */
class FavoriteListProvider(
    private val favoriteDataStore: FavoritesRepository,
    private val favoriteCache: FavoriteCache
) {
    fun execute(): List<SmartLocation> =
        favoriteDataStore.favorites().value.ifEmpty { favoriteCache.getCache().orEmpty() }
}
