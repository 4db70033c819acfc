package app.ride.request

/**
 * Which location the ride-request map picker is choosing: the origin, a destination, a favorite
 * place, or none yet.
 */
enum class ScreenState {
    Origin,
    Destination,
    Favorite,
    None;

    fun isOrigin(): Boolean = this == Origin

    fun isDestination(): Boolean = this == Destination

    fun isNotNone(): Boolean = this != None
}
