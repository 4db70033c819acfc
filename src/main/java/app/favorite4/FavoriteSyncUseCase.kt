package app.favorite4

import account3.FavoritesRepository
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.feature.favorite.domain.usecase.regular.FavoriteCache

/**
 * Gives the regular favorites at once from memory (or the persisted cache) and refreshes them from
 * the server when neither holds any.
 */
class FavoriteSyncUseCase(
    private val favoriteDataStore: FavoritesRepository,
    private val favoriteCache: FavoriteCache,
    private val favoriteSyncer: FavoriteSyncer
) {
    suspend fun execute(): List<SmartLocation> {
        val known = favoriteDataStore.favorites().value.ifEmpty { favoriteCache.getCache().orEmpty() }
        return known.ifEmpty { favoriteSyncer.execute() }
    }
}
