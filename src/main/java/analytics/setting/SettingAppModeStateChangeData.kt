package analytics.setting

import kotlinx.serialization.Serializable

/**
 * Logged when the app mode (light, dark, auto) is changed in settings.
 */
@Serializable
data class SettingAppModeStateChangeData(
    val tripId: String,
    val state: SettingAppModeState,
)
