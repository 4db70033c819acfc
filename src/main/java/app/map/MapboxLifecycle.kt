/*
 * Wraps a callback in a Mapbox lifecycle observer that runs it only on destroy and ignores other
 * events.
 */
package app.map

import com.mapbox.maps.MapboxLifecycleObserver

fun onMapboxDestroy(action: () -> Unit): MapboxLifecycleObserver {
    return object : MapboxLifecycleObserver {
        override fun onStart() {}

        override fun onStop() {}

        override fun onDestroy() {
            action()
        }

        override fun onLowMemory() {}
    }
}
