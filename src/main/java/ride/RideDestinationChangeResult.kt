/*
 * Holds a destination change's outcome: new destinations, waiting time, and price, fare, share and
 * discount as Long amounts.
 */
package ride

import taxi.tap30.passenger.domain.entity.Place

data class RideDestinationChangeResult(
    val destinations: List<Place>,
    val waitingTime: Int,
    val passengerShare: Long,
    val passengerPrice: Long,
    val price: Long,
    val fare: Long,
    val discountAmount: Long
)
