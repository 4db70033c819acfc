package ripple.core

/**
 * Why events were dropped without being sent.
 */
enum class DropReason {
    BUFFER_OVERFLOW,
    EXPIRED,
    MAX_RETRIES_EXCEEDED,
    INVALID_EVENT,
}
