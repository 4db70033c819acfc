/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView

/** Creates the annotation managers of one map view. */
class AnnotationPlugin internal constructor(val mapView: MapView)

val MapView.annotations: AnnotationPlugin
    get() = plugin("annotation") { AnnotationPlugin(this) }
