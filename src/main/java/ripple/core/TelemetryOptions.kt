package ripple.core

/**
 * Telemetry settings; the flush interval must be positive.
 */
data class TelemetryOptions @JvmOverloads constructor(
    val endpoint: String,
    val disabled: Boolean = false,
    val flushInterval: Long = 10000L
) {
    init {
        // A zero or negative interval throws IllegalArgumentException, including through copy().
        require(flushInterval > 0) { "Telemetry flush interval must be positive" }
    }
}
