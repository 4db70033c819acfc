package ride.notification

/**
 * The kind of a show-up push: a warning before arrival, or a delay once the driver has arrived.
 */
enum class ShowUpAlert {
    ShowUpWarning,
    ShowUpDelay
}
