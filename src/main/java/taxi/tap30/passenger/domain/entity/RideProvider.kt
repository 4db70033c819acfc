package taxi.tap30.passenger.domain.entity

/**
 * The business that serves a ride; read by name from the ride's JSON.
 */
enum class RideProvider {
    SOLLAFEN,
    PAKRO
}
