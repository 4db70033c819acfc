/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

/** The camera animations of one map; the stand-in applies each move at once. */
class CameraAnimationsPlugin internal constructor(private val map: MapboxMap) {
    @JvmOverloads
    fun easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null): Cancelable =
        map.easeTo(cameraOptions, animationOptions)

    @JvmOverloads
    fun flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null): Cancelable =
        map.flyTo(cameraOptions, animationOptions)
}

val MapView.camera: CameraAnimationsPlugin
    get() = plugin("camera") { CameraAnimationsPlugin(getMapboxMap()) }

/** The camera helpers in their static form. */
object CameraAnimationsUtils {
    @JvmStatic
    fun getCamera(mapView: MapView): CameraAnimationsPlugin = mapView.camera
}
