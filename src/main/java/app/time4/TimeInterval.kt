package app.time4

/**
 * Lengths of time in milliseconds, as TimerText's duration takes them.
 */
object TimeInterval {
    const val MINUTE: Long = 60L * 1000L
}
