package app.ride.request

/**
 * Which location the ride-request map picker is choosing: the origin, a destination, a favorite
 * place, or none yet.
 */
enum class ScreenState {
    Origin,
    Destination,
    Favorite,
    None
}
