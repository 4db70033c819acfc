package taxi.tap30.passenger.feature.home.ridepreview.main.map

/**
 * Padding, in pixels, that keeps map content clear of the edges.
 */
sealed class MapContentPadding {
    data class MapPadding(val start: Int, val top: Int, val end: Int, val bottom: Int) : MapContentPadding()
}
