/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.RotateGestureDetector
import com.mapbox.maps.MapboxMap
import java.util.WeakHashMap

interface OnRotateListener {
    fun onRotateBegin(detector: RotateGestureDetector)

    fun onRotate(detector: RotateGestureDetector)

    fun onRotateEnd(detector: RotateGestureDetector)
}

private val rotateListeners = WeakHashMap<MapboxMap, MutableList<OnRotateListener>>()

fun MapboxMap.addOnRotateListener(listener: OnRotateListener) {
    synchronized(rotateListeners) { rotateListeners.getOrPut(this) { mutableListOf() } += listener }
}

fun MapboxMap.removeOnRotateListener(listener: OnRotateListener) {
    synchronized(rotateListeners) { rotateListeners[this]?.remove(listener) }
}
