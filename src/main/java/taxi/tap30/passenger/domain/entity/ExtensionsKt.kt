/*
 * Sets up a Mapbox map for the passenger screens and converts between coordinate types.
 * setupPassengerMap wraps setMapboxMapStyle in a style controller. setMapboxMapStyle does three
 * things in order: it hides the compass, logo and attribution, turns off pitch and rotation, and
 * makes pinch zoom keep the center fixed; it sets a minimum zoom bound; it sets the starting zoom.
 * Location pulsing follows whether the view is shown, and the maximum zoom is capped once the map
 * is initialized. The file also combines AnimationCallbacks and maps LatLng to Coordinates and
 * Location.
 */
@file:JvmName("ExtensionsKt")

package taxi.tap30.passenger.domain.entity

import android.location.Location
import android.view.View
import android.view.ViewTreeObserver

import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.style
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.gestures.OnScaleListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.logo
import com.zalrerex.cartographer.LatLng

import cartography.map.AnimationCallback
import cartography.map.MapController2
import cartography.map.MapFeature

import sollafen.maps.mapbox.MapboxStyleController
import sollafen.maps.view.MapFragment

import taxi.tap30.R

/**
 * Applied as the max zoom preference in setupPassengerMap only after the map controller reports it
 * is initialized.
 */
private const val PASSENGER_MAP_MAX_ZOOM = 21f

private fun MapView.configureMapView() {
    compass.enabled = false
    logo.enabled = false
    attribution.enabled = false
    val gestures = this.gestures

    gestures.pitchEnabled = false
    gestures.rotateEnabled = false
    gestures.disablePinchScroll(getMapboxMap())

    location.apply {
        pulsingEnabled = true
        pulsingMaxRadius = -1f
    }

    // Pulse only while the view is shown
    this.pulseOnlyWhileShown()
}

/**
 * Pinch zooms around a fixed center. onScaleBegin records the camera center, and every onScale
 * call puts the camera back on that point, so moving the fingers during a pinch does not pan the
 * map.
 */
private fun GesturesPlugin.disablePinchScroll(mapboxMap: MapboxMap) {
    this.apply {
        pinchScrollEnabled = false
        pinchToZoomDecelerationEnabled = false
        addOnScaleListener(
            object : OnScaleListener {

                private var initialCenter: Point? = null

                override fun onScale(detector: StandardScaleGestureDetector) {
                    mapboxMap.setCamera(
                        CameraOptions.Builder()
                            .center(initialCenter)
                            .build(),
                    )
                }

                override fun onScaleBegin(detector: StandardScaleGestureDetector) {
                    initialCenter = mapboxMap.cameraState.center
                }

                override fun onScaleEnd(detector: StandardScaleGestureDetector) {}
            }
        )
    }
}

/**
 * Each event runs on this callback first, then on other. For example, (a + b) + c calls a, b, c in
 * that order.
 */
public operator fun AnimationCallback.plus(other: AnimationCallback): AnimationCallback {
    val self = this
    return object : AnimationCallback {
        override fun onCancel() {
            self.onCancel()
            other.onCancel()
        }

        override fun onFinish() {
            self.onFinish()
            other.onFinish()
        }
    }
}

private fun MapView.pulseOnlyWhileShown() {
    // The tag works as a guard, so calling this again on the same view adds no second listener.
    if (getTag(R.id.mapPulseWhileShownListener) != null) return

    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        // Runs on every layout pass and writes pulsingEnabled only when it differs from isShown.
        if (location.pulsingEnabled != isShown) {
            location.pulsingEnabled = isShown
        }
    }
    setTag(R.id.mapPulseWhileShownListener, listener)
    // The listener sits on the window's observer only while the view is attached, so a removed map
    // view is not held or touched by it.
    if (isAttachedToWindow) viewTreeObserver.addOnGlobalLayoutListener(listener)
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        // Attach and detach add and remove the same stored listener instance, so it is registered
        // at most while the view is attached.
        override fun onViewAttachedToWindow(v: View) = v.viewTreeObserver.addOnGlobalLayoutListener(listener)
        override fun onViewDetachedFromWindow(v: View) = v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    })
}

private fun setCameraMinZoom(
    map: MapboxMap,
    minZoom: Float?
) {
    map.setBounds(
        CameraBoundsOptions.Builder()
            .minZoom(minZoom?.toDouble())
            .build(),
    )
}

private fun setInitialCameraLocation(
    map: MapboxMap,
    zoom: Float?
) {
    map.setCamera(
        CameraOptions.Builder()
            .zoom(zoom?.toDouble())
            .build(),
    )
}

/**
 * Defaults are min zoom 6 and starting zoom 14. View configuration runs before the camera bounds
 * and zoom are set.
 */
fun setMapboxMapStyle(
    mapView: MapView,
    mapboxMap: MapboxMap,
    minZoom: Float? = 6f,
    zoom: Float? = 14f
) {
    mapView.configureMapView()
    setCameraMinZoom(mapboxMap, minZoom)
    setInitialCameraLocation(mapboxMap, zoom)
}

fun MapFragment.setupPassengerMap(
    mapStyle: MapStyle,
    minZoom: Float? = 6f,
    zoom: Float? = 14f,
    showLocation: Boolean = false
) {
    // The style controller is cast to MapFeature<MapController2> so that setup accepts it.
    @Suppress("UNCHECKED_CAST")
    setup(
        MapboxStyleController(
            style(mapStyle.styleUrl) {},
            { map, mapView ->
                setMapboxMapStyle(mapView, map, minZoom, zoom)
                // The location component is turned on only when showLocation is true.
                if (showLocation) mapView.location.enabled = true
            }
        ) as MapFeature<MapController2>
    )

    onInitialized {
        it.camera.apply {
            setMaxZoomPreference(PASSENGER_MAP_MAX_ZOOM)
        }
    }
}

/**
 * Only latitude and longitude are copied. The provider name is built from them: LatLng(35.7, 51.4)
 * gives the provider "35.7 - 51.4".
 */
fun LatLng.toAndroidLocation(): Location {
    return Location("$latitude - $longitude").also {
        it.latitude = latitude
        it.longitude = longitude
    }
}

fun LatLng.toCoordinates() = Coordinates(latitude, longitude)
fun Coordinates.toLatLng() = LatLng(latitude, longitude)

/**
 * These list versions keep the element order and size.
 */
fun List<LatLng>.toCoordinates() = this.map { Coordinates(it.latitude, it.longitude) }
fun List<Coordinates>.toLatLng() = this.map { LatLng(it.latitude, it.longitude) }
