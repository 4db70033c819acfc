/*
 * Stand-in for the Mapbox Maps SDK v10 (not served by any registry): only the members this app calls.
 */
package com.mapbox.maps

/** Where a view annotation is anchored relative to its geometry. */
enum class ViewAnnotationAnchor {
    CENTER,
    TOP,
    LEFT,
    BOTTOM,
    RIGHT,
    TOP_LEFT,
    BOTTOM_RIGHT,
    TOP_RIGHT,
    BOTTOM_LEFT,
}
