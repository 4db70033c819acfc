package analytics.setting

import kotlinx.serialization.Serializable

/**
 * The navigation voice mode as logged: all instructions, alerts only, or muted.
 */
@Serializable
enum class AnalyticsVoiceMode {
    VOICE_MODE_ACTIVE,
    VOICE_MODE_ALERTS,
    VOICE_MODE_INACTIVE,
}
