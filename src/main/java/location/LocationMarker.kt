package location

import com.zalrerex.cartographer.LatLng

/**
 * A location shown on the map with a label. A markerType of 0 is the origin; any other value is a
 * destination.
 */
data class LocationMarker(
    val position: LatLng,
    val labelText: String,
    val markerType: Int
)
