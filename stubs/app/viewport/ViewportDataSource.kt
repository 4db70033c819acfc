/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package app.viewport

import android.location.Location
import app.routing.PreviewRoute
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import navigation.camera.CameraUpdateOptions
import navigation.camera.FollowingFrameOptions

/**
 * Computes the two camera frames of the navigation camera from the last location and route:
 * following (centred on the user, with the user's bearing) and overview (the whole route and the
 * user). Inputs are only stored until [evaluate], which recomputes both frames and tells the
 * observers.
 */
class ViewportDataSource(private val mapboxMap: MapboxMap) {
    class Options {
        var followingFrameOptions: FollowingFrameOptions = FollowingFrameOptions()
        var overviewFrameOptions: CameraUpdateOptions = CameraUpdateOptions()
    }

    val options = Options()

    private var location: Location? = null
    private var routePoints: List<Point> = emptyList()
    private var followingPadding = EdgeInsets(0.0, 0.0, 0.0, 0.0)
    private var overviewPadding = EdgeInsets(0.0, 0.0, 0.0, 0.0)
    private var followingZoomOverride: Double? = null
    private var followingPitchOverride: Double? = null
    private var overviewZoomOverride: Double? = null
    private val observers = mutableListOf<(ViewportDataSource) -> Unit>()

    var followingCameraOptions: CameraOptions = CameraOptions.Builder().build()
        private set
    var overviewCameraOptions: CameraOptions = CameraOptions.Builder().build()
        private set

    fun registerUpdateObserver(observer: (ViewportDataSource) -> Unit) {
        observers += observer
        observer(this)
    }

    fun unregisterUpdateObserver(observer: (ViewportDataSource) -> Unit) {
        observers -= observer
    }

    fun onLocationChanged(location: Location) {
        this.location = location
    }

    fun onRouteChanged(route: PreviewRoute) {
        routePoints = route.directionsRoute.geometry()?.let { LineString.fromPolyline(it, 6).coordinates() }.orEmpty()
    }

    fun clearRouteData() {
        routePoints = emptyList()
    }

    fun setFollowingPadding(padding: EdgeInsets) {
        followingPadding = padding
    }

    fun setOverviewPadding(padding: EdgeInsets) {
        overviewPadding = padding
    }

    /** A null pitch removes the override. */
    fun followingPitchPropertyOverride(pitch: Double?) {
        followingPitchOverride = pitch
    }

    /** A null zoom removes the override. */
    fun followingZoomPropertyOverride(zoom: Double?) {
        followingZoomOverride = zoom
    }

    fun overviewZoomPropertyOverride(zoom: Double?) {
        overviewZoomOverride = zoom
    }

    fun clearFollowingOverrides() {
        followingZoomOverride = null
        followingPitchOverride = null
    }

    fun clearOverviewOverrides() {
        overviewZoomOverride = null
    }

    fun evaluate() {
        followingCameraOptions = followingFrame()
        overviewCameraOptions = overviewFrame()
        observers.toList().forEach { it(this) }
    }

    private fun followingFrame(): CameraOptions {
        val frame = options.followingFrameOptions
        val current = mapboxMap.cameraState
        val userLocation = location
        return CameraOptions.Builder()
            .center(userLocation?.let { Point.fromLngLat(it.longitude, it.latitude) } ?: current.center)
            .bearing(userLocation?.takeIf { it.hasBearing() }?.bearing?.toDouble() ?: current.bearing)
            .zoom((followingZoomOverride ?: frame.maxZoom).coerceIn(frame.minZoom, frame.maxZoom))
            .pitch(followingPitchOverride ?: frame.defaultPitch)
            .padding(followingPadding)
            .build()
    }

    private fun overviewFrame(): CameraOptions {
        val points = routePoints + listOfNotNull(location?.let { Point.fromLngLat(it.longitude, it.latitude) })
        if (points.isEmpty()) return CameraOptions.Builder().padding(overviewPadding).bearing(0.0).pitch(0.0).build()
        val southwest = Point.fromLngLat(points.minOf { it.longitude() }, points.minOf { it.latitude() })
        val northeast = Point.fromLngLat(points.maxOf { it.longitude() }, points.maxOf { it.latitude() })
        val fitted = mapboxMap.cameraForCoordinateBounds(CoordinateBounds(southwest, northeast), overviewPadding, 0.0, 0.0)
        val zoom = overviewZoomOverride ?: minOf(fitted.zoom ?: options.overviewFrameOptions.maxZoom, options.overviewFrameOptions.maxZoom)
        return fitted.toBuilder().zoom(zoom).build()
    }
}
