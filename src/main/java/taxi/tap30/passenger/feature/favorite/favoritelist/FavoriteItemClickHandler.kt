/*
 * Handles a tap on a saved favorite item by passing the item unchanged to the screen's
 * finishWithSelectedLocation.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import userfavorite.UserFavoriteItem

/**
 * Replacement for favoriteItemClickHandler lambda: (UserFavoriteItem.UserFavorite) -> Unit
 */
class FavoriteItemClickHandler(private val screen: FavoriteListScreen) :
    (UserFavoriteItem.UserFavorite) -> Unit {
    override fun invoke(favoriteItem: UserFavoriteItem.UserFavorite) {
        screen.finishWithSelectedLocation(favoriteItem)
    }
}
