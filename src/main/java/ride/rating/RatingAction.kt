/*
 * Actions the rating flow can take, where only RateById carries a ride id.
 */
package ride.rating

import taxi.tap30.passenger.domain.entity.RideId

sealed class RatingAction {
    object Skip : RatingAction()
    object Dismiss : RatingAction()
    data class RateById(val rideId: RideId) : RatingAction()
}
