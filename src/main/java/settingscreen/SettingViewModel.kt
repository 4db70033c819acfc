/*
 * Backs a settings screen that shows app mode, voice mode and two plan toggles, and turns user
 * choices into updates and analytics events. At construction, four collectors read use-case flows
 * on the IO dispatcher and fold each value into the immutable State through applyState. Each
 * change handler starts two coroutines that do not wait on each other: one calls the matching
 * update use case, and one sends an analytics event. The event is sent only when the last app logs
 * config enables that event type. A back press is sent to the screen as a one-shot event through a
 * shared flow.
 */
package settingscreen

import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import analytics.setting.AirPollutionPlanStateChangeData
import analytics.setting.PlanState
import analytics.setting.PlanStateChangePlace
import analytics.setting.SettingAppModeStateChangeData
import analytics.setting.TrafficPlanStateChangeData
import analytics.setting.VoiceModeChangeData
import analytics.setting.VoiceModeChangePlace
import androidx.lifecycle.viewModelScope
import app.analytics8.ActionLogType as ActionLogType2
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.settings.usecase.GetAirPollutionPlanFlowUseCase
import app.settings.usecase.GetAppModeSettingFlowUseCase
import app.settings.usecase.GetTrafficPlanFlowUseCase
import app.settings.usecase.GetVoiceModeFlowUseCase
import app.settings.usecase.Provider
import app.settings.usecase.UpdateAppModeUseCase
import app.settings.usecase.UpdateSettingsPlansUseCase
import app.text4.TextProvider
import ui.settings.model.AppMode
import ui.settings.model.toAppModeUiModel
import ui.settings.model.toSettingAppMode
import ui.settings.model.toSettingAppModeState
import ui.settings.model.SettingPlanUiModel
import ui.settings.model.toAnalyticsVoiceMode
import ui.settings.model.toVoiceMode
import ui.settings.model.toVoiceModeUiModel
import ui.settings.model.VoiceModeUiModel
import m2.BaseViewModel

/**
 * The dispatcher provider is not declared as a property here, so the coroutineDispatcherProvider
 * used in the body comes from BaseViewModel. The screen starts from a default State until the
 * flows emit.
 */
class SettingViewModel(
    private val getSettingAppModeFlowUseCase: GetAppModeSettingFlowUseCase,
    private val updateSettingAppModeUseCase: UpdateAppModeUseCase,
    private val getVoiceModeFlowUseCase: GetVoiceModeFlowUseCase,
    private val updateVoiceModeUseCase: Provider,
    private val getTrafficPlanFlowUseCase: GetTrafficPlanFlowUseCase,
    private val getAirPollutionPlanFlowUseCase: GetAirPollutionPlanFlowUseCase,
    private val updateSettingsPlansUseCase: UpdateSettingsPlansUseCase,
    private val getActiveTripIdUseCase: TextProvider,
    private val getLastAppLogsConfigUseCase: ValueLoader,
    private val addLogActionLoggerUseCase: ActionExecutor,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<SettingViewModel.State, Unit>(
    SettingViewModel.State(),
    coroutineDispatcherProvider
) {

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped rather
     * than kept for a later collector.
     */
    private val shouldPopBackEvents = MutableSharedFlow<Unit>()
    /**
     * Exposed with the read-only type so only this class can emit.
     */
    val shouldPopBack: SharedFlow<Unit> = shouldPopBackEvents

    /**
     * The four collectors run for the lifetime of viewModelScope, so later changes from any
     * source, not only this screen, also reach State.
     */
    init {
        observeSettingAppMode()
        observeVoiceMode()
        observeTrafficPlan()
        observeAirPollutionPlan()
    }

    private fun observeSettingAppMode() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Each emission replaces appModeUiModel completely with the mapped value.
            getSettingAppModeFlowUseCase.execute().collect {
                applyState {
                    copy(appModeUiModel = it.toAppModeUiModel())
                }
            }
        }
    }

    private fun observeVoiceMode() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getVoiceModeFlowUseCase.execute().collect {
                applyState {
                    copy(voiceModeUiModel = it.toVoiceModeUiModel())
                }
            }
        }
    }

    private fun observeTrafficPlan() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Only isChecked follows the flow; isLoading and isEnable keep whatever State already
            // holds, which is the defaults here because nothing else changes them.
            getTrafficPlanFlowUseCase.execute().collect {
                applyState {
                    copy(
                        trafficSettingPlanUiModel = trafficSettingPlanUiModel.copy(
                            isChecked = it
                        )
                    )
                }
            }
        }
    }

    private fun observeAirPollutionPlan() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getAirPollutionPlanFlowUseCase.execute().collect {
                applyState {
                    copy(
                        airPollutionSettingPlanUiModel = airPollutionSettingPlanUiModel.copy(
                            isChecked = it
                        )
                    )
                }
            }
        }
    }

    /**
     * The update and the log run in separate coroutines, so the event records the requested value
     * even if the update fails or finishes later. The toggle's on-screen state changes only when
     * the traffic plan flow emits again.
     */
    fun trafficPlanChanged(enabled: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Only the traffic override is passed by name, so this call names no value for the air
            // pollution plan.
            updateSettingsPlansUseCase.execute(trafficEnableOverride = enabled)
        }
        logTrafficPlanStateChange(enabled)
    }

    fun airPollutionPlanChanged(enabled: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Only the air pollution override is passed by name, so this call names no value for
            // the traffic plan.
            updateSettingsPlansUseCase.execute(airPollutionEnableOverride = enabled)
        }
        logAirPollutionPlanStateChange(enabled)
    }

    fun appModeChanged(appModeUiModel: AppMode) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // The UI app mode is mapped to the settings-layer type before it is stored.
            updateSettingAppModeUseCase.execute(appModeUiModel.toSettingAppMode())
        }
        logSettingAppModeStateChange(appModeUiModel)
    }

    fun voiceModeChanged(voiceModeUiModel: VoiceModeUiModel) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            updateVoiceModeUseCase.execute(voiceModeUiModel.toVoiceMode())
        }
        logVoiceModeChange(voiceModeUiModel)
    }

    fun backClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Emitted from a coroutine because emit is a suspend function.
            shouldPopBackEvents.emit(Unit)
        }
    }

    /**
     * The payload goes straight to the action executor; the gating happens in each caller.
     */
    suspend fun logAction(clientSideData: ClientSideData2) {
        addLogActionLoggerUseCase.execute(clientSideData)
    }

    suspend fun canLogAirPollutionPlanStateChange(): Boolean {
        // A missing config, a missing entry or a null flag all give false, so logging is off
        // unless the config turns it on.
        return getLastAppLogsConfig()?.airPollutionPlanStateChange?.enable ?: false
    }

    private fun logAirPollutionPlanStateChange(enabled: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // The config is read when the coroutine runs, not when the toggle was clicked.
            if (canLogAirPollutionPlanStateChange()) {
                logAction(
                    ClientSideData2(
                        actionLogType = ActionLogType2.TYPE_AIR_POLLUTION_PLAN_STATE_CHANGE,
                        airPollutionPlanStateChangeData = AirPollutionPlanStateChangeData(
                            tripId = getActiveTripId(),
                            state = if (enabled) PlanState.PLAN_STATE_ON else PlanState.PLAN_STATE_OFF,
                            planStateChangePlace = PlanStateChangePlace.PLAN_STATE_CHANGE_PLACE_FROM_SETTING
                        )
                    )
                )
            }
        }
    }

    suspend fun canLogTrafficPlanStateChange(): Boolean {
        // Same null rule as the air pollution check, but it reads the trafficPlanStateChange
        // entry.
        return getLastAppLogsConfig()?.trafficPlanStateChange?.enable ?: false
    }

    private fun logTrafficPlanStateChange(enabled: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // The event fields follow the same layout as the air pollution event, with only the
            // log type and the data field changed.
            if (canLogTrafficPlanStateChange()) {
                logAction(
                    ClientSideData2(
                        actionLogType = ActionLogType2.TYPE_TRAFFIC_PLAN_STATE_CHANGE,
                        trafficPlanStateChangeData = TrafficPlanStateChangeData(
                            tripId = getActiveTripId(),
                            state = if (enabled) PlanState.PLAN_STATE_ON else PlanState.PLAN_STATE_OFF,
                            planStateChangePlace = PlanStateChangePlace.PLAN_STATE_CHANGE_PLACE_FROM_SETTING
                        )
                    )
                )
            }
        }
    }

    suspend fun canLogVoiceModeChange(): Boolean {
        // Returns false unless the config has a voiceModeChange entry whose enable is true.
        return getLastAppLogsConfig()?.voiceModeChange?.enable ?: false
    }

    private fun logVoiceModeChange(voiceModeUiModel: VoiceModeUiModel) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogVoiceModeChange()) {
                logAction(
                    ClientSideData2(
                        actionLogType = ActionLogType2.TYPE_VOICE_MODE_CHANGE,
                        voiceModeChangeData = VoiceModeChangeData(
                            tripId = getActiveTripId(),
                            voiceMode = voiceModeUiModel.toAnalyticsVoiceMode(),
                            voiceModeChangePlace = VoiceModeChangePlace.VOICE_MODE_CHANGE_PLACE_FROM_SETTING
                        )
                    )
                )
            }
        }
    }

    suspend fun canLogSettingAppModeStateChange(): Boolean {
        // Returns false unless the config has a settingAppModeStateChange entry whose enable is
        // true.
        return getLastAppLogsConfig()?.settingAppModeStateChange?.enable ?: false
    }

    /**
     * Unlike the other log helpers this one is public, so callers outside the class can send an
     * app mode event without changing the setting.
     */
    fun logSettingAppModeStateChange(appModeUiModel: AppMode) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogSettingAppModeStateChange()) {
                logAction(
                    ClientSideData2(
                        actionLogType = ActionLogType2.TYPE_SETTING_APP_MODE_STATE_CHANGE,
                        settingAppModeStateChangeData = SettingAppModeStateChangeData(
                            tripId = getActiveTripId(),
                            state = appModeUiModel.toSettingAppModeState()
                        )
                    )
                )
            }
        }
    }

    /**
     * Called once by each gate check, so every event causes its own config read.
     */
    private suspend fun getLastAppLogsConfig(): AppLogsConfig? {
        return getLastAppLogsConfigUseCase.execute()
    }

    fun getActiveTripId(): String {
        // A null trip id becomes an empty string, so each event payload has a non-null tripId.
        return getActiveTripIdUseCase.execute() ?: ""
    }

    /**
     * The defaults are AppMode.System, active voice mode, and both plans unchecked, not loading
     * and enabled; the screen shows these until the first flow values arrive.
     */
    data class State(
        val appModeUiModel: AppMode = AppMode.System,
        val voiceModeUiModel: VoiceModeUiModel = VoiceModeUiModel.Active,
        val trafficSettingPlanUiModel: SettingPlanUiModel = SettingPlanUiModel(
            isChecked = false,
            isLoading = false,
            isEnable = true
        ),
        val airPollutionSettingPlanUiModel: SettingPlanUiModel = SettingPlanUiModel(
            isChecked = false,
            isLoading = false,
            isEnable = true
        )
    )
}
