/*
 * Stand-in for the Mapbox Maps SDK v10 (not served by any registry): only the members this app calls.
 */
package com.mapbox.maps.viewannotation

import android.view.View
import android.view.ViewGroup
import com.mapbox.maps.ViewAnnotationOptions

/**
 * Keeps the views added to the map with their options; the views are added to the map view as
 * children (no geographic placement is done by this stand-in).
 */
class ViewAnnotationManager internal constructor(private val mapView: ViewGroup) {
    private val annotations = LinkedHashMap<View, ViewAnnotationOptions>()

    fun addViewAnnotation(view: View, options: ViewAnnotationOptions) {
        annotations[view] = options
        if (view.parent == null) mapView.addView(view)
    }

    /** Returns false when the view was not added through this manager. */
    fun removeViewAnnotation(view: View): Boolean {
        if (annotations.remove(view) == null) return false
        mapView.removeView(view)
        return true
    }
}
