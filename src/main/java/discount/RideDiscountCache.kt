package discount

import ride.ui.model.RideDiscount

/** Keeps the last seen discount of the ongoing ride, to tell when it changes. */
interface RideDiscountCache {
    fun getCachedRideDiscount(): RideDiscount?

    fun setCachedRideDiscount(rideDiscount: RideDiscount)
}
