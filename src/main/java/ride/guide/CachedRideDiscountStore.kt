/*
 * Holds one ride discount in memory; each set overwrites the last, and @Volatile makes the latest
 * write visible to other threads.
 */
package ride.guide

import discount.RideDiscountCache
import ride.ui.model.RideDiscount

class CachedRideDiscountStore : RideDiscountCache {
    @Volatile
    private var cachedRideDiscount: RideDiscount? = null

    override fun getCachedRideDiscount(): RideDiscount? {
        return cachedRideDiscount
    }

    override fun setCachedRideDiscount(rideDiscount: RideDiscount) {
        cachedRideDiscount = rideDiscount
    }
}
