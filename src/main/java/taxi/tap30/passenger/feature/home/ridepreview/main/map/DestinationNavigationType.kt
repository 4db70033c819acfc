package taxi.tap30.passenger.feature.home.ridepreview.main.map

/**
 * Which marker a navigation step refers to; also the tag of that marker's view on the overlay.
 */
enum class DestinationNavigationType {
    Origin,
    Destination,
    SecondDestination
}
