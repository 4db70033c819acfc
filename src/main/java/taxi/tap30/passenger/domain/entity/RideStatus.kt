package taxi.tap30.passenger.domain.entity

/**
 * Status of a ride, in the same order as the server's RideStatusDto.
 */
enum class RideStatus {
    FINDING_DRIVER,
    DRIVER_ASSIGNED,
    DRIVER_ARRIVED,
    ON_BOARD,
    FINISHED,
    DRIVER_NOT_FOUND,
    CANCELED
}
