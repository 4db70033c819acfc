package ride.notification

/**
 * The icon level of a show-up delay push. Default carries no delay notice.
 */
enum class DelayLevel {
    Default,
    YellowDelay,
    RedDelay
}
