/*
 * Serializable enum naming where a voice mode change came from: navigation or settings.
 */
package analytics.setting

import kotlinx.serialization.Serializable

@Serializable
enum class VoiceModeChangePlace {
    VOICE_MODE_CHANGE_PLACE_FROM_NAVIGATION,
    VOICE_MODE_CHANGE_PLACE_FROM_SETTING,
}
