package ridestatus

import app.state4.RideRepository
import cache.LastRideCache

/**
 * Keeps track of the user's active ride.
 */
class ActiveRideManager(
    private val rideRepository: RideRepository,
    private val lastRideCache: LastRideCache,
)
