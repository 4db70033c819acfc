/*
 * Saves a ride id and image URL into the RideImageTarget, returning false when that exact pair is
 * already stored and true after updating.
 */
package app.notification3

import app.ride.store.RideImageTarget
import taxi.tap30.passenger.domain.entity.RideId

class RideProfileImageUpdater(private val profileBitmapDataStore: RideImageTarget) {
    fun execute(rideId: RideId, url: String): Boolean {
        if (profileBitmapDataStore.lastRideId == rideId && profileBitmapDataStore.lastImageUrl == url) {
            // Already has this
            return false
        }

        // Both fields are rewritten when either one differs.
        profileBitmapDataStore.updateRideId(rideId)
        profileBitmapDataStore.updateImageUrl(url)

        return true
    }
}
