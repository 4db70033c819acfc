/*
 * Maps the app voice mode to its analytics value, reporting Warning as the alerts value.
 */
package analytics.preview

import analytics.setting.AnalyticsVoiceMode
import app.mode.VoiceMode

fun VoiceMode.toAnalyticsVoiceMode() = when (this) {
    VoiceMode.Active -> AnalyticsVoiceMode.VOICE_MODE_ACTIVE
    VoiceMode.Warning -> AnalyticsVoiceMode.VOICE_MODE_ALERTS
    VoiceMode.Inactive -> AnalyticsVoiceMode.VOICE_MODE_INACTIVE
}
