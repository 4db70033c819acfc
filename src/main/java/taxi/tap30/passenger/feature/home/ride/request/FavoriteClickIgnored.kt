/*
 * A favorite click handler that does nothing with the favorite it receives.
 */
package taxi.tap30.passenger.feature.home.ride.request

import taxi.tap30.Favorite

private object FavoriteClickIgnored : (Favorite) -> Unit {
    override fun invoke(favorite: Favorite) {}
}
