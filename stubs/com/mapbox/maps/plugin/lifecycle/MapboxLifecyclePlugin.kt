/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps.plugin.lifecycle

import android.view.View
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxLifecycleObserver

class MapboxLifecyclePlugin internal constructor(private val mapView: MapView) {
    fun registerLifecycleObserver(view: View, observer: MapboxLifecycleObserver) {
        mapView.lifecycleObservers += observer
    }
}

val MapView.lifecycle: MapboxLifecyclePlugin
    get() = plugin("lifecycle") { MapboxLifecyclePlugin(this) }
