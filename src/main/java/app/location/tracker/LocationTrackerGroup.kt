/*
 * Passes listener registration, removal and stop on to three LocationTracker instances so callers
 * treat them as one source. Each call reaches the trackers in constructor order.
 */
package app.location.tracker

import app.location10.UserLocationListener

class LocationTrackerGroup(
    private val mapboxLocationTracker: LocationTracker,
    private val networkLocationTracker: LocationTracker,
    private val calbevanLocationTracker: LocationTracker
) {

    /**
     * The same listener is added to every tracker, so it receives updates from each tracker that
     * reports one.
     */
    fun addOnUserLocationChange(onUserLocationChange: UserLocationListener) {
        mapboxLocationTracker.addOnUserLocationChange(onUserLocationChange)
        networkLocationTracker.addOnUserLocationChange(onUserLocationChange)
        calbevanLocationTracker.addOnUserLocationChange(onUserLocationChange)
    }

    fun removeOnUserLocationChange(onUserLocationChange: UserLocationListener) {
        mapboxLocationTracker.removeOnUserLocationChange(onUserLocationChange)
        networkLocationTracker.removeOnUserLocationChange(onUserLocationChange)
        calbevanLocationTracker.removeOnUserLocationChange(onUserLocationChange)
    }

    /**
     * Stops all three trackers; listeners added through this group are not removed here.
     */
    fun stop() {
        mapboxLocationTracker.stop()
        networkLocationTracker.stop()
        calbevanLocationTracker.stop()
    }
}
