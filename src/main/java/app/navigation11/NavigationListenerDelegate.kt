/*
 * Wraps a NavigationController and forwards every call to it unchanged. For each listener it
 * registers on the wrapped controller, it also keeps a local record, with one list per listener
 * kind. Each add appends to the local list and then registers with the container; each remove
 * takes it out of the local list and then unregisters it there. The records let
 * destroyNavigationScope unregister, in one call, the listeners added through this delegate. It
 * passes the container only those recorded here, so listeners registered on the container by other
 * means are not named in those calls.
 */
package app.navigation11

import androidx.lifecycle.Lifecycle
import app.bridge.NavigationController
import app.flags.UserLocation as UserLocation2
import app.map.style.RouteStyleConfig
import app.map2.CameraMode
import app.navigation10.RoutesModel
import kotlinx.coroutines.flow.StateFlow

class NavigationListenerDelegate(
    private val navigationContainer: NavigationController,
) : NavigationController {
    /**
     * These lists mirror what this delegate added to the container. They are read only by
     * destroyNavigationScope to know which listeners to remove.
     */
    private var routeProgressListeners: List<RouteProgressListener> = listOf()
    private var maneuversUpdateListeners: List<ManeuverListener> = listOf()
    private var matchedLocationListeners: List<MatchedLocationListener> = listOf()
    private var rawLocationListeners: List<RawLocationListener> = listOf()
    private var offRouteListeners: List<OffRouteListener> = listOf()
    private var routeIndexChangeListeners: List<RouteIndexListener> = listOf()
    private var speedInfoChangeListeners: List<SpeedInfoListener> = listOf()
    private var navigationCameraStateChangeListeners: List<StateChangeListener> = listOf()

    /**
     * This is a pure pass-through. Apart from the listener lists the delegate holds no state, so
     * any required call order is whatever the container needs.
     */
    override fun setup() {
        navigationContainer.setup()
    }

    override fun init() {
        navigationContainer.init()
    }

    override fun showPreview(routesModel: RoutesModel, ) {
        navigationContainer.showPreview(routesModel)
    }

    override fun hidePreview() {
        navigationContainer.hidePreview()
    }

    override fun showNavigation(routesModel: RoutesModel, ) {
        navigationContainer.showNavigation(routesModel)
    }

    override fun hideNavigation() {
        navigationContainer.hideNavigation()
    }

    /**
     * Forwards the lifecycle event only. The local listener lists are not cleared on any lifecycle
     * event; that happens only in destroyNavigationScope.
     */
    override fun onLifecycleEventChange(event: Lifecycle.Event, ) {
        navigationContainer.onLifecycleEventChange(event)
    }

    /**
     * Returns the container's flow itself, since this delegate keeps no route state of its own;
     * null until the container has a route renderer (it makes one once the map style is loaded).
     */
    override fun getSelectedRouteGeometry(): StateFlow<String?>? =
        navigationContainer.getSelectedRouteGeometry()

    override fun updateSelectedRoute(geometry: String, ) {
        navigationContainer.updateSelectedRoute(geometry)
    }

    override fun finish() {
        navigationContainer.finish()
    }

    override fun onLocationUpdate(userLocation: UserLocation2, ) {
        navigationContainer.onLocationUpdate(userLocation)
    }

    override fun setNavigationCamera(state: CameraMode, ) {
        navigationContainer.setNavigationCamera(state)
    }

    override fun updateFollowingPitch(pitch: Double, ) {
        navigationContainer.updateFollowingPitch(pitch)
    }

    override fun updateFollowingZoom(zoom: Double, ) {
        navigationContainer.updateFollowingZoom(zoom)
    }

    override fun updatePuckShadow(visible: Boolean, ) {
        navigationContainer.updatePuckShadow(visible)
    }

    override fun updateDistanceBasedDenoiseEnabled(enabled: Boolean, ) {
        navigationContainer.updateDistanceBasedDenoiseEnabled(enabled)
    }

    override fun changeReplayerSpeed(speed: Float, ) {
        navigationContainer.changeReplayerSpeed(speed)
    }

    override fun setPadding(left: Double, top: Double, right: Double, bottom: Double, ) {
        navigationContainer.setPadding(left, top, right, bottom)
    }

    override fun styleChanged(isNightMode: Boolean, routeStyleConfig: RouteStyleConfig, ) {
        navigationContainer.styleChanged(isNightMode, routeStyleConfig)
    }

    override fun toggleAlternativeRoutesVisibility(visible: Boolean, ) {
        navigationContainer.toggleAlternativeRoutesVisibility(visible)
    }

    override fun toggleRouteArrowVisibility(visible: Boolean, ) {
        navigationContainer.toggleRouteArrowVisibility(visible)
    }

    override fun setupWithReplayer(withReplayer: Boolean, ) {
        navigationContainer.setupWithReplayer(withReplayer)
    }

    /**
     * The listener is recorded locally before it is registered with the container. The local list
     * always grows by one even when the same listener is already present, matching a second
     * registration on the container.
     */
    override fun addOnProgressChangedListener(onRouteProgressChange: RouteProgressListener, ) {
        routeProgressListeners = routeProgressListeners + onRouteProgressChange
        navigationContainer.addOnProgressChangedListener(onRouteProgressChange)
    }

    /**
     * Drops the first equal element from the local list, then asks the container to remove the
     * listener too. destroyNavigationScope calls this once for each recorded entry.
     */
    override fun removeOnProgressChangedListener(onRouteProgressChange: RouteProgressListener, ) {
        routeProgressListeners = routeProgressListeners - onRouteProgressChange
        navigationContainer.removeOnProgressChangedListener(onRouteProgressChange)
    }

    /**
     * Follows the same record-then-register pattern as the progress listeners. Keeping a separate
     * list per kind lets destroyNavigationScope call the matching remove method for each listener.
     */
    override fun addOnManeuversUpdateListener(onManeuversUpdate: ManeuverListener, ) {
        maneuversUpdateListeners = maneuversUpdateListeners + onManeuversUpdate
        navigationContainer.addOnManeuversUpdateListener(onManeuversUpdate)
    }

    override fun removeOnManeuversUpdateListener(onManeuversUpdate: ManeuverListener, ) {
        maneuversUpdateListeners = maneuversUpdateListeners - onManeuversUpdate
        navigationContainer.removeOnManeuversUpdateListener(onManeuversUpdate)
    }

    override fun addOnOffRouteListener(onOffRoute: OffRouteListener, ) {
        offRouteListeners = offRouteListeners + onOffRoute
        navigationContainer.addOnOffRouteListener(onOffRoute)
    }

    override fun removeOnOffRouteListener(onOffRoute: OffRouteListener, ) {
        offRouteListeners = offRouteListeners - onOffRoute
        navigationContainer.removeOnOffRouteListener(onOffRoute)
    }

    override fun addOnMatchedLocationListener(onMatchedLocation: MatchedLocationListener, ) {
        matchedLocationListeners = matchedLocationListeners + onMatchedLocation
        navigationContainer.addOnMatchedLocationListener(onMatchedLocation)
    }

    override fun removeOnMatchedLocationListener(onMatchedLocation: MatchedLocationListener, ) {
        matchedLocationListeners = matchedLocationListeners - onMatchedLocation
        navigationContainer.removeOnMatchedLocationListener(onMatchedLocation)
    }

    override fun addOnRawLocationListener(onRawLocation: RawLocationListener, ) {
        rawLocationListeners = rawLocationListeners + onRawLocation
        navigationContainer.addOnRawLocationListener(onRawLocation)
    }

    override fun removeOnRawLocationListener(onRawLocation: RawLocationListener, ) {
        rawLocationListeners = rawLocationListeners - onRawLocation
        navigationContainer.removeOnRawLocationListener(onRawLocation)
    }

    override fun addOnRouteIndexChangeListener(onRouteIndexChange: RouteIndexListener, ) {
        routeIndexChangeListeners = routeIndexChangeListeners + onRouteIndexChange
        navigationContainer.addOnRouteIndexChangeListener(onRouteIndexChange)
    }

    override fun removeOnRouteIndexChangeListener(onRouteIndexChange: RouteIndexListener, ) {
        routeIndexChangeListeners = routeIndexChangeListeners - onRouteIndexChange
        navigationContainer.removeOnRouteIndexChangeListener(onRouteIndexChange)
    }

    override fun addSpeedInfoChangeListener(onSpeedInfoChange: SpeedInfoListener, ) {
        speedInfoChangeListeners = speedInfoChangeListeners + onSpeedInfoChange
        navigationContainer.addSpeedInfoChangeListener(onSpeedInfoChange)
    }

    override fun removeOnSpeedInfoChangeListener(onSpeedInfoChange: SpeedInfoListener, ) {
        speedInfoChangeListeners = speedInfoChangeListeners - onSpeedInfoChange
        navigationContainer.removeOnSpeedInfoChangeListener(onSpeedInfoChange)
    }

    override fun addOnNavigationCameraStateChangeListener(onNavigationCameraStateChange: StateChangeListener, ) {
        navigationCameraStateChangeListeners = navigationCameraStateChangeListeners + onNavigationCameraStateChange
        navigationContainer.addOnNavigationCameraStateChangeListener(onNavigationCameraStateChange)
    }

    override fun removeOnNavigationCameraStateChangeListener(onNavigationCameraStateChange: StateChangeListener, ) {
        navigationCameraStateChangeListeners = navigationCameraStateChangeListeners - onNavigationCameraStateChange
        navigationContainer.removeOnNavigationCameraStateChangeListener(onNavigationCameraStateChange)
    }

    /**
     * Unregisters every recorded listener from the container by routing each one through the
     * matching remove method, then leaves all eight local lists empty.
     */
    fun destroyNavigationScope() {
        // forEach iterates the list as it was when the loop began; the remove call reassigns the
        // field to a new list, so the loop is not disturbed. Example: with [a, a, b] the loop
        // calls remove three times, the field goes to [a, b], then [b], then [], and the container
        // receives remove(a) twice and remove(b) once.
        routeProgressListeners.forEach { removeOnProgressChangedListener(it) }
        maneuversUpdateListeners.forEach { removeOnManeuversUpdateListener(it) }
        matchedLocationListeners.forEach { removeOnMatchedLocationListener(it) }
        offRouteListeners.forEach { removeOnOffRouteListener(it) }
        routeIndexChangeListeners.forEach { removeOnRouteIndexChangeListener(it) }
        speedInfoChangeListeners.forEach { removeOnSpeedInfoChangeListener(it) }
        navigationCameraStateChangeListeners.forEach { removeOnNavigationCameraStateChangeListener(it) }
        // Raw location listeners are removed last. Each kind has its own list and its own remove
        // method, so the order across kinds does not change which listeners are removed.
        rawLocationListeners.forEach { removeOnRawLocationListener(it) }
        // These assignments leave the delegate with no recorded listeners. A later call to
        // destroyNavigationScope then makes no remove calls on the container, and new adds start
        // from empty lists.
        routeProgressListeners = listOf()
        maneuversUpdateListeners = listOf()
        matchedLocationListeners = listOf()
        offRouteListeners = listOf()
        routeIndexChangeListeners = listOf()
        speedInfoChangeListeners = listOf()
        navigationCameraStateChangeListeners = listOf()
        rawLocationListeners = listOf()
    }
}
