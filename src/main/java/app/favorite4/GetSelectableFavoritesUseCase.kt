/*
 * Lists the favorite types that can still be added. Regular is always offered. Home and work are
 * offered only when no fetched favorite already carries that icon.
 */
package app.favorite4

import app.favorites3.FetchListUseCase
import kotlinx.coroutines.CoroutineScope as o0_2
import taxi.tap30.Favorite
import taxi.tap30.SmartLocationIcon
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.feature.favorite.domain.usecase.regular.FavoriteCache

class GetSelectableFavoritesUseCase(
    private val getFavorites: FetchListUseCase<Favorite>,
    private val favoriteCache: FavoriteCache
) {

    suspend fun execute(scope: o0_2): List<FavoriteType> {
        // A null cache means nothing is loaded yet, so the fetch is told not to prefer the cache.
        val shouldRefresh = favoriteCache.getCache() == null

        val favorites = getFavorites.execute(!shouldRefresh, scope)

        return mutableListOf(FavoriteType.REGULAR).apply {
            if (hasHomeFavorite(favorites)) add(FavoriteType.HOME)
            if (hasWorkFavorite(favorites)) add(FavoriteType.WORK)
        }.toList()
    }

    /**
     * Returns true when no favorite has the home icon, which makes home selectable.
     */
    fun hasHomeFavorite(favorites: List<Favorite>) =
        favorites.firstOrNull { it.iconId == SmartLocationIcon.HOME.id } == null

    fun hasWorkFavorite(favorites: List<Favorite>) =
        favorites.firstOrNull { it.iconId == SmartLocationIcon.WORK.id } == null
}
