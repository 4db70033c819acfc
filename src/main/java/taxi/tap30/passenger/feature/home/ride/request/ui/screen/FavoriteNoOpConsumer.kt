/*
 * Accepts a Favorite and ignores it, giving a do-nothing callback.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import taxi.tap30.Favorite

private object FavoriteNoOpConsumer : (Favorite) -> Unit {
    override fun invoke(favorite: Favorite) = Unit
}
