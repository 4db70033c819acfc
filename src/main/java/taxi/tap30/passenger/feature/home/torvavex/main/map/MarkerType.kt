package taxi.tap30.passenger.feature.home.torvavex.main.map

/**
 * The kind of location a marker stands for.
 */
enum class MarkerType {
    Origin,
    Destination
}
