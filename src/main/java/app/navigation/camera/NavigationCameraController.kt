package app.navigation.camera

import android.location.Location
import app.bellaza.presentation.ui.map.MapboxView
import app.location.BadgeType
import app.location.LocationMatcherListener
import app.map2.CameraMode
import app.map2.CameraMoveReason
import app.map2.MapCameraPosition
import app.map2.NavigationCameraConfig
import app.navigation.customization.customize
import app.navigation.customization.requestNavigationCameraToCustomizedFollowing
import app.navigation.customization.requestNavigationCameraToCustomizedOverview
import app.navigation11.MatchedLocationListener
import app.navigation11.RawLocationListener
import app.navigation11.RouteIndexListener
import app.navigation11.SpeedInfoListener
import app.navigation11.StateChangeListener
import app.navigation.location.NavigationLocationProvider
import app.navigation5.toNavigationCameraState
import app.navigation5.toUserLocation
import navigation.camera.controller.NavigationCamera
import app.ui.state.ButtonState
import app.resource.CameraStateObserver
import app.routes.RoutesObserver
import app.routes.RoutesUpdatedResult
import app.routing.PreviewRoute
import app.routing.RouteWaypoints
import app.routing.toDirectionsRoutes
import app.routing.toNavigationRoute
import app.time.convertMetersPerSecondToKilometersPerHour
import app.viewport.ViewportDataSource
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.CameraAnimationsUtils

/**
 * A controller for navigation camera actions. It consumes location updates and applies viewport
 * data to the [MapboxView].
 *
 * @property mapBoxView Used to create the [NavigationCamera] and [ViewportDataSource].
 */
class NavigationCameraController(
  private val mapBoxView: MapboxView,
  private val onMatchedLocation: MatchedLocationListener,
  private val onRawLocation: RawLocationListener,
  private val onRouteIndexChange: RouteIndexListener,
  private val onSpeedInfoChange: SpeedInfoListener,
  private val onNavigationCameraStateChange: StateChangeListener,
  private val navigationLocationProvider: NavigationLocationProvider,
) : LocationMatcherListener, RoutesObserver {

  /**
   * Kept as a field so register and unregister receive the same observer instance.
   */
  private val cameraStateObserver = CameraStateObserver { onCameraStateChanged(it) }
  /**
   * Framing is on and denoising off until changed by their setters.
   */
  private var shouldFrameLocationOnViewport = true
  private var distanceDenoise: Boolean = false
  private var lastMatchedResult: BadgeType? = null
  private var cameraState: CameraMode? = null
  /**
   * Created on first use; detach also touches it, so detaching an unused controller creates it.
   */
  val viewportDataSource: ViewportDataSource by lazy {
    ViewportDataSource(mapBoxView.mapboxMap).customize(
      config = NavigationCameraConfig(),
    )
  }
  val navigationCamera: NavigationCamera by lazy {
    NavigationCamera(
      mapBoxView.mapboxMap,
      CameraAnimationsUtils.getCamera(mapBoxView.mapView),
      viewportDataSource,
    )
  }

  /**
   * Held as a property so removeOnMoveChangedListener gets the same lambda that attach added.
   */
  private val moveChangedListener: MapCameraPosition.(CameraMoveReason) -> Unit = { moveReason ->
    onMoveChanged(this, moveReason)
  }

  /** Registers the move changed listener on the [MapboxView]. */
  fun attach() {
    mapBoxView.addOnMoveChangedListener(moveChangedListener)
  }

  /**
   * Removes the move changed listener from the [MapboxView], unregisters the camera state observer
   * and clears the viewport data.
   */
  fun detach() {
    mapBoxView.removeOnMoveChangedListener(moveChangedListener)
    unregisterNavigationCameraStateChangeListener()
    // Route data and both override sets are cleared before one evaluate() applies the emptied
    // state.
    viewportDataSource.clearRouteData()
    viewportDataSource.clearFollowingOverrides()
    viewportDataSource.clearOverviewOverrides()
    viewportDataSource.evaluate()
  }

  /**
   * Returns if the viewport data will be adjusted based on the new location updates.
   *
   * @return `true` if the viewport data will be adjusted based on the new location updates, `false`
   *   otherwise.
   */
  fun getShouldFrameLocationOnViewport(): Boolean = shouldFrameLocationOnViewport

  /**
   * Returns if off-road location matches are replaced by the last on-road match.
   *
   * @return `true` if off-road matches are replaced, `false` if they are used as they are.
   */
  fun isDistanceBasedDenoiseEnabled(): Boolean = distanceDenoise

  /** Updates the speed info based on the [BadgeType]. */
  fun updateSpeedInfo(locationMatcherResult: BadgeType) {
    // Speed arrives in meters per second; for example 10 m/s is reported as 36 km/h.
    val metersPerSecond: Float = locationMatcherResult.enhancedLocation.speed
    val kilometersPerHour: Int = convertMetersPerSecondToKilometersPerHour(metersPerSecond.toDouble())
    onSpeedInfoChange.onSpeedInfoChanged(kilometersPerHour, locationMatcherResult.speedLimitInfo.speed)
  }

  /**
   * When enabled, replaces an off-road match with the last on-road match and remembers every
   * on-road match.
   */
  fun denoiseLocationMatch(locationMatcherResult: BadgeType): BadgeType {
    // While disabled, on-road matches are not remembered, so the first off-road match after
    // re-enabling may return a match from before disabling.
    val isDistanceDenoiseEnabled: Boolean = distanceDenoise
    if (!isDistanceDenoiseEnabled) {
      return locationMatcherResult
    }
    var denoised: BadgeType = locationMatcherResult
    // With no earlier on-road match, an off-road match passes through unchanged.
    if (locationMatcherResult.isOffRoad) {
      val lastResult: BadgeType? = lastMatchedResult
      if (lastResult != null) {
        denoised = lastResult
      }
    } else {
      lastMatchedResult = locationMatcherResult
    }
    return denoised
  }

  /** Applies a [CameraMode] to the navigation camera. */
  fun applyCameraState(cameraMode: CameraMode) {
    when (cameraMode) {
      CameraMode.Following -> navigationCamera.requestNavigationCameraToCustomizedFollowing()
      CameraMode.Overview -> navigationCamera.requestNavigationCameraToCustomizedOverview()
      CameraMode.Idle -> navigationCamera.requestNavigationCameraToIdle()
    }
  }

  /**
   * Passes location updates to the [ViewportDataSource] when framing the location on the viewport
   * is enabled.
   */
  fun locationChanged(enhancedLocation: Location) {
    // When disabled, the location never reaches the viewport data, not just the evaluation.
    if (!shouldFrameLocationOnViewport) return
    viewportDataSource.onLocationChanged(enhancedLocation)
    viewportDataSource.evaluate()
  }

  fun registerNavigationCameraStateChangeListener() {
    navigationCamera.registerNavigationCameraStateChangeObserver(cameraStateObserver)
  }

  fun routeChanged(navigationRoute: PreviewRoute) {
    viewportDataSource.onRouteChanged(navigationRoute)
    viewportDataSource.evaluate()
  }

  /** Updates the [NavigationLocationProvider] with the enhanced location and its key points. */
  fun updateRoutePosition(locationMatcherResult: BadgeType) {
    navigationLocationProvider.changePosition(locationMatcherResult.enhancedLocation, locationMatcherResult.keyPoints)
  }

  override fun onNewLocationMatcherResult(locationMatcherResult: BadgeType) {
    // Position, speed and viewport use the denoised match, but the matched-location listener below
    // gets the incoming match and its own off-road flag.
    val denoised = denoiseLocationMatch(locationMatcherResult)
    updateRoutePosition(denoised)
    updateSpeedInfo(denoised)
    locationChanged(denoised.enhancedLocation)
    onMatchedLocation.onNewMatchedLocation(
      locationMatcherResult.enhancedLocation.toUserLocation(),
      locationMatcherResult.isOffRoad,
    )
  }

  override fun onNewRawLocation(rawLocation: Location) {
    onRawLocation.onNewRawLocation(rawLocation.toUserLocation())
  }

  override fun onRoutesChanged(result: RoutesUpdatedResult) {
    // Only the first route's index is reported; an empty list reports nothing.
    val routeIndex = result.navigationRoutes.firstOrNull()?.routeIndex
    if (routeIndex != null) {
      onRouteIndexChange.onRouteIndexChanged(routeIndex)
    }
    // An empty route list leaves the previous route data in the viewport.
    if (result.navigationRoutes.toDirectionsRoutes().isNotEmpty()) {
      viewportDataSource.onRouteChanged(
        result.navigationRoutes.toDirectionsRoutes().first().toNavigationRoute(RouteWaypoints.Default()),
      )
      viewportDataSource.evaluate()
    }
  }

  fun setDistanceBasedDenoiseEnabled(enabled: Boolean) {
    this.distanceDenoise = enabled
  }

  fun setNavigationCamera(camera: CameraMode) {
    cameraState = camera
    applyCameraState(camera)
  }

  /** Sets the following and overview padding of the viewport. */
  fun setPadding(left: Double, top: Double, right: Double, bottom: Double) {
    // EdgeInsets takes top, left, bottom, right, so setPadding(10.0, 20.0, 30.0, 40.0) becomes
    // EdgeInsets(20.0, 10.0, 40.0, 30.0).
    viewportDataSource.setFollowingPadding(EdgeInsets(top, left, bottom, right))
    viewportDataSource.setOverviewPadding(EdgeInsets(top, left, bottom, right))
    viewportDataSource.evaluate()
  }

  fun setShouldFrameLocationOnViewport(enabled: Boolean) {
    shouldFrameLocationOnViewport = enabled
  }

  fun unregisterNavigationCameraStateChangeListener() {
    navigationCamera.unregisterNavigationCameraStateChangeObserver(cameraStateObserver)
  }

  /** Overrides the pitch of the following camera. */
  fun updateFollowingPitch(pitch: Double) {
    // Unlike setPadding, no evaluate() follows, so the override waits for the next evaluate() from
    // a location, route or padding update.
    viewportDataSource.followingPitchPropertyOverride(pitch)
  }

  /** Overrides the zoom of the following camera. */
  fun updateFollowingZoom(zoom: Double) {
    viewportDataSource.followingZoomPropertyOverride(zoom)
  }

  private fun onCameraStateChanged(state: ButtonState) {
    onNavigationCameraStateChange.onStateChanged(state.toNavigationCameraState())
  }

  private fun onMoveChanged(position: MapCameraPosition, moveReason: CameraMoveReason) {
    // Only user gestures drop the camera to Idle; other camera moves keep the current mode.
    if (moveReason == CameraMoveReason.UserGesture) {
      setNavigationCamera(CameraMode.Idle)
    }
  }
}
