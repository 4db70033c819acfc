package analytics.setting

import kotlinx.serialization.Serializable

/**
 * The app mode chosen in settings, as logged: light, dark, or following the system (auto).
 */
@Serializable
enum class SettingAppModeState {
    SETTING_APP_MODE_STATE_LIGHT,
    SETTING_APP_MODE_STATE_DARK,
    SETTING_APP_MODE_STATE_AUTO,
}
