/*
 * Fans each navigation callback out to every listener registered for that kind of event. The
 * dispatcher implements all eight listener interfaces itself, so one instance can stand in as a
 * single listener and relay each call unchanged to its list. Each list is immutable and is
 * replaced on every add or remove, and delivery follows the order in which listeners were added. A
 * registration change made during a dispatch therefore only affects later events. Adding the same
 * listener twice makes it run twice per event.
 */
package app.navigation11

import app.flags.UserLocation as UserLocation2
import app.map2.CameraMode
import app.map2.RouteManeuver
import app.tracking.TrackingState

class NavigationEventDispatcher : RouteProgressListener, ManeuverListener, OffRouteListener, MatchedLocationListener,
    RawLocationListener, RouteIndexListener, SpeedInfoListener, StateChangeListener {
    /**
     * These are public vars holding immutable lists. Add and remove swap in a new list, and
     * outside code may also assign a whole list, which replaces every listener of that kind at
     * once.
     */
    var routeProgressChangedListeners: List<RouteProgressListener> = listOf()
    var maneuversUpdateListeners: List<ManeuverListener> = listOf()
    var offRouteListeners: List<OffRouteListener> = listOf()
    var matchedLocationListeners: List<MatchedLocationListener> = listOf()
    var rawLocationListeners: List<RawLocationListener> = listOf()
    var routeIndexChangeListeners: List<RouteIndexListener> = listOf()
    var speedInfoChangeListeners: List<SpeedInfoListener> = listOf()
    var navigationCameraStateChangeListeners: List<StateChangeListener> = listOf()

    override fun onRouteProgressChanged(
        distanceRemaining: Double,
        durationRemaining: Float,
        remainingJourneyRatio: Float,
        encodedPolyline: String?,
        nextRouteGeometryIndex: Int,
        currentStepIndex: Int,
        currentLegIndex: Int,
        trackingState: TrackingState
    ) {
        // forEach walks the list captured when the call starts, so a listener that adds or removes
        // listeners during dispatch changes only later events. An empty list makes the call a
        // no-op, and an exception from one listener stops delivery to those after it.
        routeProgressChangedListeners.forEach {
            it.onRouteProgressChanged(
                distanceRemaining,
                durationRemaining,
                remainingJourneyRatio,
                encodedPolyline,
                nextRouteGeometryIndex,
                currentStepIndex,
                currentLegIndex,
                trackingState
            )
        }
    }

    override fun onManeuversUpdate(
        previousIndex: Int?,
        currentIndex: Int?,
        routeManeuvers: List<RouteManeuver>,
        durationRemaining: Double?
    ) {
        maneuversUpdateListeners.forEach {
            it.onManeuversUpdate(
                previousIndex,
                currentIndex,
                routeManeuvers,
                durationRemaining
            )
        }
    }

    override fun onOffRoute() {
        offRouteListeners.forEach { it.onOffRoute() }
    }

    /**
     * isTripStarted is passed through untouched; the dispatcher makes no decision on it, and every
     * listener gets the same pair.
     */
    override fun onNewMatchedLocation(
        matchedLocation: UserLocation2,
        isTripStarted: Boolean
    ) {
        matchedLocationListeners.forEach {
            it.onNewMatchedLocation(
                matchedLocation,
                isTripStarted
            )
        }
    }

    override fun onNewRawLocation(rawLocation: UserLocation2) {
        rawLocationListeners.forEach { it.onNewRawLocation(rawLocation) }
    }

    override fun onRouteIndexChanged(index: Int) {
        routeIndexChangeListeners.forEach { it.onRouteIndexChanged(index) }
    }

    /**
     * speedLimit may be null and is forwarded as is, so each listener must handle a missing limit
     * itself.
     */
    override fun onSpeedInfoChanged(
        speed: Int,
        speedLimit: Int?
    ) {
        speedInfoChangeListeners.forEach {
            it.onSpeedInfoChanged(
                speed,
                speedLimit
            )
        }
    }

    override fun onStateChanged(newState: CameraMode) {
        navigationCameraStateChangeListeners.forEach { it.onStateChanged(newState) }
    }

    /**
     * The + operator builds a new list with the listener appended, so listeners run in the order
     * added. Calling this twice with the same instance makes it receive each event twice.
     */
    fun addOnRouteProgressChanged(onRouteProgressChanged: RouteProgressListener) {
        routeProgressChangedListeners = routeProgressChangedListeners + onRouteProgressChanged
    }

    /**
     * The - operator drops only the first element equal to the argument, so after two adds and one
     * remove the listener still runs once per event. Removing a listener that was never added
     * leaves the contents unchanged.
     */
    fun removeOnRouteProgressChanged(onRouteProgressChanged: RouteProgressListener) {
        routeProgressChangedListeners = routeProgressChangedListeners - onRouteProgressChanged
    }

    fun addOnManeuverUpdate(onManeuversUpdate: ManeuverListener) {

        maneuversUpdateListeners = maneuversUpdateListeners + onManeuversUpdate
    }

    fun removeOnManeuverUpdate(onManeuversUpdate: ManeuverListener) {
        maneuversUpdateListeners = maneuversUpdateListeners - onManeuversUpdate
    }

    fun addOnOffRoute(onOffRoute: OffRouteListener) {

        offRouteListeners = offRouteListeners + onOffRoute
    }

    fun removeOnOffRoute(onOffRoute: OffRouteListener) {

        offRouteListeners = offRouteListeners - onOffRoute
    }

    fun addOnMatchedLocation(onMatchedLocation: MatchedLocationListener) {

        matchedLocationListeners = matchedLocationListeners + onMatchedLocation
    }

    fun removeOnMatchedLocation(onMatchedLocation: MatchedLocationListener) {

        matchedLocationListeners = matchedLocationListeners - onMatchedLocation
    }

    fun addOnRawLocation(onRawLocation: RawLocationListener) {

        rawLocationListeners = rawLocationListeners + onRawLocation
    }

    fun removeOnRawLocation(onRawLocation: RawLocationListener) {

        rawLocationListeners = rawLocationListeners - onRawLocation
    }

    fun addOnRouteIndexChange(onRouteIndexChange: RouteIndexListener) {

        routeIndexChangeListeners = routeIndexChangeListeners + onRouteIndexChange
    }

    fun removeOnRouteIndexChange(onRouteIndexChange: RouteIndexListener) {

        routeIndexChangeListeners = routeIndexChangeListeners - onRouteIndexChange
    }

    fun addOnSpeedInfoChange(onSpeedInfoChange: SpeedInfoListener) {

        speedInfoChangeListeners = speedInfoChangeListeners + onSpeedInfoChange
    }

    fun removeOnSpeedInfoChange(onSpeedInfoChange: SpeedInfoListener) {

        speedInfoChangeListeners = speedInfoChangeListeners - onSpeedInfoChange
    }

    fun addOnNavigationCameraStateChange(onNavigationCameraStateChange: StateChangeListener) {
        navigationCameraStateChangeListeners =
            navigationCameraStateChangeListeners + onNavigationCameraStateChange
    }

    fun removeOnNavigationCameraStateChange(onNavigationCameraStateChange: StateChangeListener) {
        navigationCameraStateChangeListeners =
            navigationCameraStateChangeListeners - onNavigationCameraStateChange
    }
}
