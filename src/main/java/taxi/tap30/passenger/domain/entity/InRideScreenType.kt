package taxi.tap30.passenger.domain.entity

/**
 * Renaming or reordering entries changes their name() and ordinal values.
 */
enum class InRideScreenType {
    Redesigned, Legacy
}
