/*
 * Stand-in for the Mapbox Maps SDK v10 (not served by any registry): only the members this app calls.
 */
package com.mapbox.maps

import com.mapbox.geojson.Geometry

/** Placement options of a view annotation. */
class ViewAnnotationOptions private constructor(
    val geometry: Geometry?,
    val anchor: ViewAnnotationAnchor?,
    val allowOverlap: Boolean?,
) {
    class Builder {
        private var geometry: Geometry? = null
        private var anchor: ViewAnnotationAnchor? = null
        private var allowOverlap: Boolean? = null

        fun geometry(geometry: Geometry?): Builder = apply { this.geometry = geometry }

        fun anchor(anchor: ViewAnnotationAnchor?): Builder = apply { this.anchor = anchor }

        fun allowOverlap(allowOverlap: Boolean?): Builder = apply { this.allowOverlap = allowOverlap }

        fun build(): ViewAnnotationOptions = ViewAnnotationOptions(geometry, anchor, allowOverlap)
    }
}
