package taxi.tap30.passenger.feature.home.ridepreview.main.map

/**
 * The kind of location a marker stands for.
 */
enum class MarkerType {
    Origin,
    Destination
}
