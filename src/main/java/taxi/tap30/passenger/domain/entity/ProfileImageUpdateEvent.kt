package taxi.tap30.passenger.domain.entity

/**
 * Emitted once the user's profile image has been uploaded.
 */
object ProfileImageUpdateEvent
