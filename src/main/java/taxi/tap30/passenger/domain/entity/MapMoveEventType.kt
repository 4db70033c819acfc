package taxi.tap30.passenger.domain.entity

/**
 * Phase of a camera move: it starts, may pause, and finishes.
 */
enum class MapMoveEventType {
    START,
    PAUSE,
    FINISH
}
