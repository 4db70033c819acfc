/*
 * Startup tracing settings: an enable flag and a float sampleRate, whose shared default is enabled
 * with sampleRate 1f.
 */
package taxi.tap30.passenger.domain.entity

/**
 * Remote config for startup tracing.
 */
data class StartupTracingConfig(
    val enable: Boolean,
    val sampleRate: Float,
) {
    companion object {
        val default: StartupTracingConfig = StartupTracingConfig(
            enable = true,
            sampleRate = 1f,
        )
    }
}
