package ridestatus

import ridestatusapi.RideStatusListener

/**
 * Holds the ride status; one instance serves as the [RideStatusListener] too.
 */
class RideStatusNotifier : RideStatusListener
