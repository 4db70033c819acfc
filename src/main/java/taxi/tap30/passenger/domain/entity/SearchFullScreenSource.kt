package taxi.tap30.passenger.domain.entity

/**
 * Which flow opened the full-screen search.
 */
enum class SearchFullScreenSource {
    Default,
    Origin,
    Destination,
    Favorite
}
