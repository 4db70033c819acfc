package app.order.model

/**
 * Outcome shown by an order's badge: green for success, red for error.
 */
enum class BadgeStatus {
    SUCCESS,
    ERROR
}
