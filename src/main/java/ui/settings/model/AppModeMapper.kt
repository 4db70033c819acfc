/*
 * Converts between the domain SettingAppMode, the UI AppMode and the analytics
 * SettingAppModeState, with exactly one case per mode. AUTO on the domain side corresponds to
 * System in the UI.
 */
package ui.settings.model

import analytics.setting.SettingAppModeState
import appmode.SettingAppMode

/**
 * Returns corresponding [AppMode] from domain [SettingAppMode].
 * */
fun SettingAppMode.toAppModeUiModel(): AppMode = when (this) {
    SettingAppMode.LIGHT -> AppMode.Light
    SettingAppMode.DARK -> AppMode.Dark
    SettingAppMode.AUTO -> AppMode.System
}

/**
 * This is the inverse of toAppModeUiModel, so a round trip in either direction returns the same
 * mode.
 */
fun AppMode.toSettingAppMode(): SettingAppMode {
    return when (this) {
        AppMode.Light -> SettingAppMode.LIGHT
        AppMode.Dark -> SettingAppMode.DARK
        AppMode.System -> SettingAppMode.AUTO
    }
}

/**
 * Returns corresponding [SettingAppModeState] from [AppMode].
 * */
fun AppMode.toSettingAppModeState(): SettingAppModeState =
    when (this) {
        AppMode.Light -> SettingAppModeState.SETTING_APP_MODE_STATE_LIGHT
        AppMode.Dark -> SettingAppModeState.SETTING_APP_MODE_STATE_DARK
        AppMode.System -> SettingAppModeState.SETTING_APP_MODE_STATE_AUTO
    }
