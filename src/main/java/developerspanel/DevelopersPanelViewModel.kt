/*
 * Holds the developer panel's UI state: whether the panel screen is open, plus the navigation
 * replayer's switch and speed. On creation it copies the stored replayer setting from the
 * repository into state. User changes are written to the repository on the IO dispatcher and then
 * mirrored into state, while a matching Action is emitted at once through applyAction.
 */
package developerspanel

import androidx.lifecycle.viewModelScope
import app.navigationreplayer.NavigationReplayerControls as DevelopersPanelRepository
import dispatchers.DispatcherProvider as CoroutineDispatcherProvider
import k5.NavigationReplayerSwitch
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import m2.BaseViewModel

class DevelopersPanelViewModel(
    private val developersPanelRepository: DevelopersPanelRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel<DevelopersPanelViewModel.State, DevelopersPanelViewModel.Action>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    init {
        // Runs once per view model so the initial State defaults are replaced by the stored
        // setting.
        updateNavigationReplayerSetting()
    }

    fun developersPanelClicked() {
        // Toggles, so two clicks return the panel to its previous open state.
        applyState { copy(isDeveloperScreenOpen = !isDeveloperScreenOpen) }
    }

    fun setNavigationReplayerEnabled(enable: Boolean) {
        applyState {
            copy(navigationReplayerSwitch = navigationReplayerSwitch.copy(enable))
        }
    }

    fun updateNavigationReplayerSetting() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Reads the current value once rather than collecting, so later repository changes
            // reach state only if this is called again.
            val navigationReplayerSetting = developersPanelRepository.navigationReplayerSettingFlow.value
            setNavigationReplayerSpeed(navigationReplayerSetting.speed)
            setNavigationReplayerEnabled(navigationReplayerSetting.enable)
        }
    }

    fun setNavigationReplayerSpeed(speed: Float) {
        applyState { copy(navigationReplayerSpeed = speed) }
    }

    fun navigationReplayerModeChanged(enable: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            developersPanelRepository.updateNavigationReplayerMode(enable)
            setNavigationReplayerEnabled(enable)
        }
        // Emitted immediately, before the launched repository write has finished.
        applyAction(Action.ChangeNavigationReplayerMode(enable))
    }

    /**
     * Last launched speed write, kept so the next one can wait for it.
     */
    private var speedJob: Job? = null

    fun navigationReplayerSpeedChanged(speed: Float) {
        val previousSpeedJob = speedJob
        speedJob = viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Chains writes in call order: speeds 1.5 then 2.0 are stored as 1.5 then 2.0, so the
            // last call wins.
            previousSpeedJob?.join()
            developersPanelRepository.updateNavigationReplayerSpeed(speed)
            setNavigationReplayerSpeed(speed)
        }
        applyAction(Action.ChangeNavigationReplayerSpeed(speed))
    }

    data class State(
        val isDeveloperScreenOpen: Boolean = false,
        val navigationReplayerSwitch: NavigationReplayerSwitch = NavigationReplayerSwitch(false, false, true),
        val navigationReplayerSpeed: Float = 1F,
    )

    sealed class Action {
        data class ChangeNavigationReplayerMode(val enable: Boolean) : Action()
        data class ChangeNavigationReplayerSpeed(val speed: Float) : Action()
    }

}
