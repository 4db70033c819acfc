package app.auth2

/**
 * An interval, in milliseconds, at which a component asks the system for location updates.
 */
data class SystemFetchingInterval(
    val intervalMillis: Long,
)
