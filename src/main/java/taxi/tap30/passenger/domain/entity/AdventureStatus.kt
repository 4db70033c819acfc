package taxi.tap30.passenger.domain.entity

/**
 * Progress of an adventure, in the same order as the server's AdventureStatusDto.
 */
enum class AdventureStatus {
    TODO,
    EXPIRED,
    IN_PROGRESS,
    DONE
}
