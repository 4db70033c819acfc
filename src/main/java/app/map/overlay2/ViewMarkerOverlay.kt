package app.map.overlay2

import com.zalrerex.cartographer.LatLng

/**
 * A view pinned to one location on the map.
 */
interface ViewMarkerOverlay : Overlay {
    val view: ViewMarker

    var location: LatLng
}
