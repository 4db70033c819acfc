/*
 * Adapts the Mapbox Navigation SDK to the app's NavigationController interface, drawing routes,
 * camera, location puck and alternative routes on a MapboxView. Lifecycle events drive setup: on
 * create, MapboxNavigationApp is configured with either a replay location engine or the StateFlow
 * engine fed by onLocationUpdate, and the trip-session observer captures the MapboxNavigation
 * instance and registers the camera, progress and off-route observers. showNavigation and
 * showPreview hand routes to the SDK through setRoutesIfChanged, then switch camera, puck, arrows
 * and alternatives into following or overview mode, and the hide methods undo this. One
 * NavigationEventDispatcher is shared by the helper views and by every app listener, and finish
 * tears all of it down.
 */
package app.navigation4

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import app.bellaza.presentation.ui.map.MapboxView

import app.bridge.NavigationController

import app.map.MapLifecycleOwner
import app.map.style.RouteStyleConfig
import app.map2.CameraMode

import app.navigation.camera.AlternativeRouteVisibilityController
import app.navigation.location.NavigationLocationProvider
import app.navigation.camera.NavigationCameraController
import app.navigation.camera.PuckView
import app.navigation.camera.RouteArrowHolder
import app.navigation.camera.RouteLineComponent
import app.navigation.camera.RouteProgressObserver

import app.navigation.mapping.toLocation
import app.navigation.mapping.toNavigationRoutes

import app.navigation10.RoutesModel

import app.navigation11.ManeuverListener
import app.navigation11.MatchedLocationListener
import app.navigation11.NavigationEventDispatcher
import app.navigation11.OffRouteListener
import app.navigation11.RawLocationListener
import app.navigation11.RouteIndexListener
import app.navigation11.RouteProgressListener
import app.navigation11.SpeedInfoListener
import app.navigation11.StateChangeListener

import app.navigation.state.NavigationState

import app.flags.UserLocation

import app.location15.StateFlowLocationEngine

import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.navigation.base.options.NavigationOptions
import app.routing.PreviewRoute as NavigationRoute
import app.routing.toDirectionsRoutes
import com.mapbox.navigation.core.MapboxNavigation
import com.mapbox.navigation.core.RoutesSetSuccess
import com.mapbox.navigation.core.lifecycle.MapboxNavigationApp
import com.mapbox.navigation.core.lifecycle.MapboxNavigationObserver
import com.mapbox.navigation.core.replay.MapboxReplayer
import com.mapbox.navigation.core.replay.ReplayLocationEngine
import com.mapbox.navigation.core.replay.route.ReplayRouteMapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AndroidNavigationContainer(
    private val mapBoxView: MapboxView,
    private val context: Context
) : NavigationController {
    /**
     * Created only in styleChanged and null until then; every use is null-safe, so route drawing,
     * arrows, selection and renderer observers are skipped before the first style arrives.
     */
    private var routeRenderer: RouteLineComponent? = null
    /**
     * The last routes the SDK accepted, written only in applyRoutesResult after a successful set
     * and cleared by hideNavigation and hidePreview; setupWithReplayer re-shows them after
     * rebuilding navigation.
     */
    private var pendingRoutes: RoutesModel? = null
    /**
     * Three states: null until setupWithReplayer runs, false to use the StateFlow location engine,
     * true to use the replay engine and allow playRouteReplay; null is also what lets
     * setRoutesIfChanged skip an unchanged set.
     */
    private var replayEnabled: Boolean? = null
    /**
     * Assigned in tripSessionObserver.onAttached and reset to null in finish, so SDK calls made
     * outside that window do nothing.
     */
    private var mapboxNavigation: MapboxNavigation? = null
    /**
     * Lifecycle owner handed to MapboxNavigationApp; events reach it through
     * onLifecycleEventChange, and the observer added in init turns its create and destroy into
     * setup and finish.
     */
    private val lifecycleRegistry = MapLifecycleOwner()
    /**
     * This flag and routeArrowVisible remember the last requested visibility even when no renderer
     * exists, so styleChanged can reapply them to a new renderer.
     */
    private var alternativeRoutesVisible: Boolean = true
    private var routeArrowVisible: Boolean = true
    /**
     * Idle, Routing or Preview; styleChanged reads it to decide whether the old route line is
     * cleared.
     */
    private var navigationState: NavigationState = NavigationState.Idle

    private val replayer: MapboxReplayer by lazy { createReplayer() }
    /**
     * One NavigationLocationProvider instance is passed to both PuckView and
     * NavigationCameraController, so puck and camera read the same location.
     */
    private val mapboxRouteLineApi: NavigationLocationProvider by lazy { createRouteLineApi() }
    private val routeArrowHolder: RouteArrowHolder by lazy { createRouteArrowHolder() }
    private val routeGeometryMapper: ReplayRouteMapper by lazy { createRouteGeometryMapper() }
    private val alternativeRouteView: AlternativeRouteVisibilityController by lazy {
        createAlternativeRouteView()
    }
    private val navigationView: NavigationCameraController by lazy { createNavigationView() }
    private val routeProgressObserver: RouteProgressObserver by lazy {
        createRouteProgressObserver()
    }
    private val puckView: PuckView by lazy { createPuckView() }

    /**
     * A single dispatcher serves as several listener arguments for RouteProgressObserver,
     * RouteArrowHolder and NavigationCameraController, and the public add and remove methods
     * register app listeners on it, so SDK events reach the app through it.
     */
    private val navigationObservers = NavigationEventDispatcher()
    /**
     * Location source for the SDK when replay is not enabled; onLocationUpdate pushes each app
     * location into it.
     */
    private val locationProcessor = StateFlowLocationEngine()
    private val job = Job()
    /**
     * Child of job; coroutines launched with it as parent do not cancel their siblings when one
     * fails, and finish cancels them all through cancelChildren.
     */
    private val supervisorJob = SupervisorJob(job)

    /**
     * Runs on the main thread; launchNavigationJob overrides the parent with supervisorJob.
     */
    private val coroutineScope = CoroutineScope(job + Dispatchers.Main)

    private fun launchNavigationJob(
        block: suspend CoroutineScope.() -> Unit
    ): Job = coroutineScope.launch(supervisorJob) { block() }

    private fun createPuckView(): PuckView = PuckView(context, mapboxRouteLineApi)

    private fun createRouteProgressObserver(): RouteProgressObserver =
        RouteProgressObserver(context, navigationObservers, navigationObservers)

    /**
     * Held in a field so that detachNavigation removes the same instance that onAttached added.
     */
    private val mapClickListener = OnMapClickListener { point: Point ->
        onMapClick(point)
    }

    // Returns false so the click is not consumed and other listeners still receive it.
    private fun onMapClick(point: Point): Boolean {
        // Selection runs later on the main thread and only when both the navigation instance and a
        // renderer exist.
        launchNavigationJob {
            mapboxNavigation?.let {
                routeRenderer?.let { styleProvider ->
                    styleProvider.selectRoute(it, point, styleProvider.routeLineApi)
                }
            }
        }
        return false
    }

    /**
     * MapboxNavigationApp calls onAttached once it has created a MapboxNavigation for the attached
     * lifecycle owner; that is where all SDK observers are registered.
     */
    private val tripSessionObserver = object : MapboxNavigationObserver {

        @SuppressLint("MissingPermission")
        override fun onAttached(navigation: MapboxNavigation) {
            mapboxNavigation = navigation
            // Starts the trip session without a foreground service, so location updates flow into
            // the registered observers.
            navigation.startTripSession(withForegroundService = false)
            navigation.registerRoutesObserver(navigationView)
            navigation.registerLocationObserver(navigationView)
            navigation.registerRouteProgressObserver(routeProgressObserver)
            navigation.registerOffRouteObserver(routeArrowHolder)
            navigationView.registerNavigationCameraStateChangeListener()
            mapBoxView.mapView.gestures.addOnMapClickListener(mapClickListener)
        }

        // Nothing is released here; finish does the cleanup through detachNavigation.
        override fun onDetached(navigation: MapboxNavigation) {}
    }

    private fun createReplayer(): MapboxReplayer = MapboxReplayer()

    private fun createRouteLineApi(): NavigationLocationProvider = NavigationLocationProvider()

    private fun createRouteArrowHolder(): RouteArrowHolder = RouteArrowHolder(navigationObservers)

    // Puts the routes with the given geometry first, keeping the others after them.
    private fun splitRoutesByGeometry(
        routes: List<NavigationRoute>,
        geometry: String
    ): List<NavigationRoute> {
        // Example: routes A(g1), B(g2), C(g1) with geometry g1 give [A, C, B]; if nothing matches,
        // the order stays unchanged.
        val selected = routes.filter { it.directionsRoute.geometry() == geometry }
        val others = routes.filterNot { it.directionsRoute.geometry() == geometry }
        return listOf(selected, others).flatten()
    }

    private fun playRouteReplay(routes: List<NavigationRoute>) {
        // Replay runs only after setupWithReplayer has been called with true; until then
        // replayEnabled is null or false.
        if (replayEnabled != true) return
        // Only the first route is replayed; an empty list leaves the replayer untouched.
        routes.toDirectionsRoutes().firstOrNull()?.let { directionsRoute ->
            replayer.playbackSpeed(1.0)
            // Stopping and clearing before pushing keeps events of a previous route from mixing
            // with the new ones, and seeking to the first event starts playback at the route
            // start.
            replayer.stop()
            replayer.clearEvents()
            val events = routeGeometryMapper.mapDirectionsRouteGeometry(directionsRoute)
            replayer.pushEvents(events)
            replayer.seekTo(events.first())
            replayer.play()
        }
    }

    /**
     * Both a renderer and a navigation instance are needed; with either one missing, nothing is
     * registered.
     */
    private fun registerRouteObservers() {
        routeRenderer?.let {
            mapboxNavigation?.registerRoutesObserver(it)
            mapboxNavigation?.registerRouteProgressObserver(it)
        }
    }

    private fun createRouteGeometryMapper(): ReplayRouteMapper = ReplayRouteMapper()

    private fun clearPendingRoutes() {
        pendingRoutes = null
    }

    /**
     * Resets the view's own padding, while resetPadding resets the camera padding through the
     * camera controller; hideNavigation calls both.
     */
    private fun clearMapPadding() {
        mapBoxView.setPadding(0, 0, 0, 0)
    }

    private fun resetPadding() {
        setPadding(0.0, 0.0, 0.0, 0.0)
    }

    // Skips setting the routes again when they are already set and no replayer has been configured.
    private fun setRoutesIfChanged(
        routes: RoutesModel,
        onSuccess: () -> Unit
    ) {
        // Example: showing the same RoutesModel twice before any setupWithReplayer call runs
        // onSuccess at once without touching the SDK; after setupWithReplayer, replayEnabled is
        // non-null and routes are set every time. With no navigation instance, onSuccess never
        // runs.
        if (pendingRoutes == routes && replayEnabled == null) {
            onSuccess()
        } else {
            mapboxNavigation?.setNavigationRoutes(
                routes.toNavigationRoutes()
            ) { result ->
                onRoutesSetResult(routes, onSuccess, result)
            }
        }
    }

    private fun onRoutesSetResult(
        routes: RoutesModel,
        onSuccess: () -> Unit,
        result: Expected<*, RoutesSetSuccess>
    ) {
        // Only a success value is handled; on an error neither pendingRoutes nor the callback is
        // touched.
        result.onValue { value -> applyRoutesResult(routes, onSuccess, value) }
    }

    private fun applyRoutesResult(
        routes: RoutesModel,
        onSuccess: () -> Unit,
        result: RoutesSetSuccess
    ) {
        pendingRoutes = routes
        onSuccess()
    }

    /**
     * The location engine is fixed when the options are built, so replayEnabled must already hold
     * its final value; attaching the lifecycle and registering the observer then leads to
     * onAttached.
     */
    private fun setupNavigation() {
        MapboxNavigationApp.setup {
            val builder = NavigationOptions.Builder(context)
            builder.accessToken("")
            if (replayEnabled == true) {
                builder.locationEngine(ReplayLocationEngine(replayer))
            } else {
                builder.locationEngine(locationProcessor)
            }
            builder.build()
        }
        MapboxNavigationApp.attach(lifecycleRegistry)
        MapboxNavigationApp.registerObserver(tripSessionObserver)
    }

    /**
     * Must run before lifecycle events are forwarded, otherwise the create event does not trigger
     * setup.
     */
    override fun init() {
        lifecycleRegistry.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    setup()
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    finish()
                }
            }
        )
    }

    override fun onLifecycleEventChange(event: Lifecycle.Event) {
        lifecycleRegistry.handleEvent(event)
    }

    override fun onLocationUpdate(userLocation: UserLocation) {
        locationProcessor.onLocationUpdate(userLocation.toLocation())
    }

    override fun setup() {
        setupNavigation()
    }

    /**
     * Switching engines needs a full rebuild: an existing setup is torn down, navigation is set up
     * again with the new engine, and any pending routes are shown again in navigation mode.
     */
    override fun setupWithReplayer(enabled: Boolean) {
        replayEnabled = enabled
        if (MapboxNavigationApp.isSetup()) {
            finish()
        }
        setupNavigation()
        pendingRoutes?.let(::showNavigation)
    }

    private fun awaitMapReady() {
        mapBoxView.onReady { onMapReady() }
    }

    /**
     * Runs when the map reports ready; without a navigation instance or a loaded style, the
     * renderer is left uninitialized.
     */
    private fun onMapReady() {
        mapboxNavigation?.let {
            val mapboxMap = mapBoxView.mapboxMap.getStyle() ?: return@let
            routeRenderer?.initialize(mapboxMap)
            routeRenderer?.observeIndicatorPosition()
            routeRenderer?.hideOriginAndDestinationMarkers(mapboxMap)
        }
    }

    @SuppressLint("MissingPermission")
    override fun showNavigation(routesModel: RoutesModel) {
        navigationState = NavigationState.Routing
        navigationView.setShouldFrameLocationOnViewport(true)
        setRoutesIfChanged(routesModel) {
            applyNavigationState(routesModel)
        }
    }

    /**
     * Order: following camera, alternatives hidden, arrow shown, camera controller and puck
     * attached, then replay, which only plays when replay is enabled.
     */
    private fun applyNavigationState(routes: RoutesModel) {
        setNavigationCamera(CameraMode.Following)
        toggleAlternativeRoutesVisibility(false)
        toggleRouteArrowVisibility(true)
        attachNavigation()
        attachPuck()
        playRouteReplay(routes.toNavigationRoutes())
    }

    @SuppressLint("MissingPermission")
    override fun showPreview(routesModel: RoutesModel) {
        navigationState = NavigationState.Preview
        navigationView.setShouldFrameLocationOnViewport(false)
        setRoutesIfChanged(routesModel) { applyOverviewState(routesModel) }
    }

    /**
     * Registers the renderer's observers, removes the puck, moves the camera to overview, shows
     * alternatives, hides the arrow and publishes maneuvers for the first route.
     */
    private fun applyOverviewState(routes: RoutesModel) {
        registerRouteObservers()
        detachPuck()
        setNavigationCamera(CameraMode.Overview)
        toggleAlternativeRoutesVisibility(true)
        toggleRouteArrowVisibility(false)
        showManeuverPreview(routes)
    }

    private fun createAlternativeRouteView(): AlternativeRouteVisibilityController =
        AlternativeRouteVisibilityController()

    /**
     * The same dispatcher fills five listener parameters, so all camera and location events end up
     * on it.
     */
    private fun createNavigationView(): NavigationCameraController = NavigationCameraController(
        mapBoxView,
        navigationObservers,
        navigationObservers,
        navigationObservers,
        navigationObservers,
        navigationObservers,
        mapboxRouteLineApi
    )

    /**
     * The old renderer is unregistered from the SDK before it is destroyed and replaced, and its
     * route line is cleared only while idle; the new renderer is initialized once the map is ready
     * and gets the remembered arrow and alternative visibility.
     */
    override fun styleChanged(darkMode: Boolean, routeStyleConfig: RouteStyleConfig) {
        unregisterRouteObservers()
        if (navigationState == NavigationState.Idle) {
            launchNavigationJob { routeRenderer?.clearRouteLine() }
        }
        routeRenderer?.destroy()
        routeRenderer = RouteLineComponent(
            mapBoxView = mapBoxView,
            context = context,
            routeStyleConfig = routeStyleConfig,
            darkMode = darkMode
        )
        awaitMapReady()
        registerRouteObservers()
        toggleRouteArrowVisibility(routeArrowVisible)
        toggleAlternativeRoutesVisibility(alternativeRoutesVisible)
    }

    /**
     * Null until styleChanged has created a renderer.
     */
    override fun getSelectedRouteGeometry(): StateFlow<String?>? =
        routeRenderer?.selectedRouteGeometry

    /**
     * The camera listener and map click listener are always removed, but SDK calls are skipped
     * once the navigation instance is destroyed.
     */
    private fun detachNavigation() {
        mapboxNavigation?.let { navigation ->
            navigationView.unregisterNavigationCameraStateChangeListener()
            mapBoxView.mapView.gestures.removeOnMapClickListener(mapClickListener)
            if (navigation.isDestroyed()) return
            navigation.stopTripSession()
            navigation.unregisterLocationObserver(navigationView)
            navigation.unregisterRoutesObserver(navigationView)
            navigation.unregisterRouteProgressObserver(routeProgressObserver)
            navigation.unregisterOffRouteObserver(routeArrowHolder)
            unregisterRouteObservers()
        }
    }

    private fun unregisterRouteObservers() {
        routeRenderer?.let {
            mapboxNavigation?.unregisterRoutesObserver(it)
            mapboxNavigation?.unregisterRouteProgressObserver(it)
        }
    }

    /**
     * Builds preview maneuvers from the first route only and publishes them with every other
     * dispatcher argument null; no routes means nothing is published.
     */
    private fun showManeuverPreview(routes: RoutesModel) {
        val primaryRoute = routes.toNavigationRoutes().firstOrNull() ?: return
        val previewData = routeProgressObserver.getPreviewManeuvers(primaryRoute)
        navigationObservers.onManeuversUpdate(
            null,
            null,
            previewData,
            null
        )
    }

    override fun addOnManeuversUpdateListener(onManeuversUpdate: ManeuverListener) {
        navigationObservers.addOnManeuverUpdate(onManeuversUpdate)
    }

    override fun addOnMatchedLocationListener(onMatchedLocation: MatchedLocationListener) {
        navigationObservers.addOnMatchedLocation(onMatchedLocation)
    }

    override fun addOnNavigationCameraStateChangeListener(
        onNavigationCameraStateChange: StateChangeListener
    ) {
        navigationObservers.addOnNavigationCameraStateChange(onNavigationCameraStateChange)
    }

    override fun addOnOffRouteListener(onOffRoute: OffRouteListener) {
        navigationObservers.addOnOffRoute(onOffRoute)
    }

    override fun addOnProgressChangedListener(onRouteProgressChange: RouteProgressListener) {
        navigationObservers.addOnRouteProgressChanged(onRouteProgressChange)
    }

    override fun addOnRawLocationListener(onRawLocation: RawLocationListener) {
        navigationObservers.addOnRawLocation(onRawLocation)
    }

    override fun addOnRouteIndexChangeListener(onRouteIndexChange: RouteIndexListener) {
        navigationObservers.addOnRouteIndexChange(onRouteIndexChange)
    }

    override fun addSpeedInfoChangeListener(onSpeedInfoChange: SpeedInfoListener) {
        navigationObservers.addOnSpeedInfoChange(onSpeedInfoChange)
    }

    /**
     * Works whether or not replay is enabled; the replayer is created on first use.
     */
    override fun changeReplayerSpeed(speed: Float) {
        replayer.playbackSpeed(speed.toDouble())
    }

    /**
     * Order: cancel launched jobs, stop replay, detach views and the renderer, unregister SDK
     * observers, then release MapboxNavigationApp; with mapboxNavigation null afterwards, SDK
     * calls do nothing until onAttached runs again.
     */
    override fun finish() {
        supervisorJob.cancelChildren()
        replayer.finish()
        teardown()
        detachNavigation()
        MapboxNavigationApp.unregisterObserver(tripSessionObserver)
        MapboxNavigationApp.detach(lifecycleRegistry)
        mapboxNavigation = null
    }

    /**
     * Returns to idle and resets both paddings and the camera, but unlike hidePreview it leaves
     * the route line drawn.
     */
    override fun hideNavigation() {
        navigationState = NavigationState.Idle
        detachPuck()
        resetPadding()
        setNavigationCamera(CameraMode.Idle)
        clearMapPadding()
        toggleRouteArrowVisibility(false)
        clearPendingRoutes()
        unregisterRouteObservers()
        replayer.finish()
    }

    /**
     * Clears the route line in a coroutine, so the clearing may finish after this method returns.
     */
    override fun hidePreview() {
        navigationState = NavigationState.Idle
        launchNavigationJob { clearRouteLine() }
        unregisterRouteObservers()
        clearMapPadding()
        clearPendingRoutes()
    }

    private suspend fun clearRouteLine() {
        routeRenderer?.clearRouteLine()
    }

    override fun removeOnManeuversUpdateListener(onManeuversUpdate: ManeuverListener) {
        navigationObservers.removeOnManeuverUpdate(onManeuversUpdate)
    }

    override fun removeOnMatchedLocationListener(onMatchedLocation: MatchedLocationListener) {
        navigationObservers.removeOnMatchedLocation(onMatchedLocation)
    }

    override fun removeOnNavigationCameraStateChangeListener(
        onNavigationCameraStateChange: StateChangeListener
    ) {
        navigationObservers.removeOnNavigationCameraStateChange(onNavigationCameraStateChange)
    }

    override fun removeOnOffRouteListener(onOffRoute: OffRouteListener) {
        navigationObservers.removeOnOffRoute(onOffRoute)
    }

    override fun removeOnProgressChangedListener(onRouteProgressChange: RouteProgressListener) {
        navigationObservers.removeOnRouteProgressChanged(onRouteProgressChange)
    }

    override fun removeOnRawLocationListener(onRawLocation: RawLocationListener) {
        navigationObservers.removeOnRawLocation(onRawLocation)
    }

    override fun removeOnRouteIndexChangeListener(onRouteIndexChange: RouteIndexListener) {
        navigationObservers.removeOnRouteIndexChange(onRouteIndexChange)
    }

    override fun removeOnSpeedInfoChangeListener(onSpeedInfoChange: SpeedInfoListener) {
        navigationObservers.removeOnSpeedInfoChange(onSpeedInfoChange)
    }

    override fun setNavigationCamera(state: CameraMode) {
        navigationView.setNavigationCamera(state)
    }

    override fun setPadding(left: Double, top: Double, right: Double, bottom: Double) {
        navigationView.setPadding(left, top, right, bottom)
    }

    /**
     * The flag is saved first, so the value survives when the renderer or map style is missing and
     * styleChanged applies it later.
     */
    override fun toggleAlternativeRoutesVisibility(isVisible: Boolean) {
        alternativeRoutesVisible = isVisible
        routeRenderer?.let {
            alternativeRouteView.toggleAlternativeRouteVisibility(
                isVisible,
                mapBoxView.mapboxMap.getStyle() ?: return@let,
                it.routeLineView
            )
        }
    }

    override fun toggleRouteArrowVisibility(isVisible: Boolean) {
        routeArrowVisible = isVisible
        routeRenderer?.toggleRouteArrowVisibility(isVisible)
    }

    /**
     * Only called from finish; it does not touch SDK observers, which detachNavigation handles
     * right after.
     */
    private fun teardown() {
        navigationView.detach()
        detachPuck()
        alternativeRouteView.detach()
        routeRenderer?.destroy()
    }

    private fun attachPuck() {
        puckView.attachMarker(mapBoxView.mapView)
    }

    private fun detachPuck() {
        puckView.detach(mapBoxView.mapView)
    }

    private fun attachNavigation() {
        navigationView.attach()
    }

    override fun updateDistanceBasedDenoiseEnabled(enabled: Boolean) {
        navigationView.setDistanceBasedDenoiseEnabled(enabled)
    }

    override fun updateFollowingPitch(pitch: Double) {
        navigationView.updateFollowingPitch(pitch)
    }

    override fun updateFollowingZoom(zoom: Double) {
        navigationView.updateFollowingZoom(zoom)
    }

    override fun updatePuckShadow(enable: Boolean) {
        puckView.updatePuckShadow(mapBoxView.mapView, enable)
    }

    /**
     * Reorders the SDK's current routes so the one with this geometry comes first; no result
     * callback is passed, so pendingRoutes is not updated.
     */
    override fun updateSelectedRoute(geometry: String) {
        mapboxNavigation?.let { navigation ->
            val updatedRoutes = splitRoutesByGeometry(navigation.getNavigationRoutes(), geometry)
            navigation.setNavigationRoutes(updatedRoutes)
        }
    }
}
