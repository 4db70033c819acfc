package taxi.tap30.passenger.domain.entity

/**
 * The flow in which the passenger chose the ride's locations; sent by name in request metadata.
 */
enum class SelectLocationType {
    ORIGIN_FIRST,
    RIDE_SUGGESTION
}
