/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps.plugin.gestures

import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

/** The gesture settings and listeners of one map. */
class GesturesPlugin internal constructor(private val map: MapboxMap) {
    var scrollEnabled: Boolean = true
    var rotateEnabled: Boolean = true
    var pitchEnabled: Boolean = true
    var pinchToZoomEnabled: Boolean = true
    var quickZoomEnabled: Boolean = true
    var doubleTapToZoomInEnabled: Boolean = true
    var doubleTouchToZoomOutEnabled: Boolean = true
    var pinchToZoomDecelerationEnabled: Boolean = true
    var pinchScrollEnabled: Boolean = true
    var simultaneousRotateAndPinchToZoomEnabled: Boolean = true

    /** Applies [block] to these settings in one go. */
    fun updateSettings(block: GesturesPlugin.() -> Unit) {
        block()
    }

    private val scaleListeners = mutableListOf<OnScaleListener>()

    fun addOnScaleListener(listener: OnScaleListener) {
        scaleListeners += listener
    }

    fun removeOnScaleListener(listener: OnScaleListener) {
        scaleListeners -= listener
    }

    fun addOnMapClickListener(listener: OnMapClickListener) = map.addOnMapClickListener(listener)

    fun removeOnMapClickListener(listener: OnMapClickListener) = map.removeOnMapClickListener(listener)

    fun addOnMapLongClickListener(listener: OnMapLongClickListener) = map.addOnMapLongClickListener(listener)

    fun removeOnMapLongClickListener(listener: OnMapLongClickListener) = map.removeOnMapLongClickListener(listener)

    fun addOnMoveListener(listener: OnMoveListener) = map.addOnMoveListener(listener)

    fun removeOnMoveListener(listener: OnMoveListener) = map.removeOnMoveListener(listener)
}

val MapView.gestures: GesturesPlugin
    get() = plugin("gestures") { GesturesPlugin(mapboxMap) }

fun MapboxMap.addOnMapClickListener(listener: OnMapClickListener) {
    mapClickListeners += listener
}

fun MapboxMap.removeOnMapClickListener(listener: OnMapClickListener) {
    mapClickListeners -= listener
}

fun MapboxMap.addOnMapLongClickListener(listener: OnMapLongClickListener) {
    mapLongClickListeners += listener
}

fun MapboxMap.removeOnMapLongClickListener(listener: OnMapLongClickListener) {
    mapLongClickListeners -= listener
}

fun MapboxMap.addOnMoveListener(listener: OnMoveListener) {
    moveListeners += listener
}

fun MapboxMap.removeOnMoveListener(listener: OnMoveListener) {
    moveListeners -= listener
}
