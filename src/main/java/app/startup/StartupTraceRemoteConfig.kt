/*
 * Tracing runs only when the StartupTracing toggle and the persisted remote flag are both on, and
 * the defaults are enabled with full sampling. The sample rate is clamped only on read, so a
 * stored 1.5 reads as 1.
 */
package app.startup

import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.preferences.booleanPref
import taxi.tap30.passenger.data.preferences.floatPref

internal object StartupTraceRemoteConfig {

    private var remoteEnabled by booleanPref("startup_trace_remote_enabled", true)
    private var remoteSampleRate by floatPref("startup_trace_remote_sample_rate", 1f)

    fun isEnabled(): Boolean = FeatureToggle.StartupTracing.enabled && remoteEnabled

    fun sampleRate(): Float = remoteSampleRate.coerceIn(0f, 1f)

    /**
     * Writes a preference only when its value changed.
     */
    fun update(enabled: Boolean, sampleRate: Float) {
        if (remoteEnabled != enabled) remoteEnabled = enabled
        if (this.remoteSampleRate != sampleRate) this.remoteSampleRate = sampleRate
    }
}
