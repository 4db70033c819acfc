/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package com.mapbox.navigation.core.lifecycle

import com.mapbox.navigation.core.MapboxNavigation

/** Told when the shared navigator is created (attached) and before it is destroyed (detached). */
interface MapboxNavigationObserver {
    fun onAttached(mapboxNavigation: MapboxNavigation)

    fun onDetached(mapboxNavigation: MapboxNavigation)
}
