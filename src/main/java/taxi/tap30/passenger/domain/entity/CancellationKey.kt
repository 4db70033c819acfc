package taxi.tap30.passenger.domain.entity

/**
 * Known keys of a cancellation warning; LateCancellation is sent as LATE_CANCELLATION.
 */
enum class CancellationKey {
    DalneDex
}
