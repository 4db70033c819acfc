package app.favorite4

import app.favorite.addfavorite.toFavoritePlaceType
import app.favorites3.GetFavoritesUseCase
import kotlinx.coroutines.CoroutineScope
import taxi.tap30.Favorite
import taxi.tap30.passenger.domain.entity.FavoriteType

/**
 * Home and work can be saved once each: gives the saved favorite of that type, if any. Regular
 * favorites are never duplicates.
 */
class DuplicateFavoriteChecker(private val getFavorites: GetFavoritesUseCase) {
    suspend fun execute(favoriteType: FavoriteType, scope: CoroutineScope): Favorite? {
        if (favoriteType == FavoriteType.REGULAR) return null
        return getFavorites.execute(scope).value.firstOrNull { it.icon.toFavoritePlaceType() == favoriteType }
    }
}
