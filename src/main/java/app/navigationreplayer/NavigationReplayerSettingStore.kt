package app.navigationreplayer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import navigation.replayer.NavigationReplayerSetting

/**
 * Keeps the developers panel's navigation-replayer setting while the app runs: off at normal speed until the panel
 * changes it.
 */
class NavigationReplayerSettingStore : NavigationReplayerControls {
    private val setting = MutableStateFlow(NavigationReplayerSetting(enable = false, speed = 1f))

    override fun getNavigationReplayerSettingFlow(): StateFlow<NavigationReplayerSetting> = setting

    override fun updateNavigationReplayerMode(enabled: Boolean) = setting.update { it.copy(enable = enabled) }

    override fun updateNavigationReplayerSpeed(speed: Float) = setting.update { it.copy(speed = speed) }
}
