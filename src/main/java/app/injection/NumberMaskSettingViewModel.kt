/*
 * Backs a number-masking setting screen with one UiState held by the base view model. At
 * construction it reads the app config and a feature toggle to decide whether the switch is
 * enabled. It also starts collecting the user settings flow on the IO dispatcher to keep isChecked
 * current, and maps any configured success notice into an ActivationNoticeUiModel. onToggleClicked
 * writes the inverted checked value through the settings repository and reports the outcome in
 * checkedChangeResult, which the screen clears with checkedChangeConsumed. Every state change goes
 * through applyState and the private copy helpers at the end.
 */
package app.injection

import androidx.lifecycle.viewModelScope
import app.android.ext.orFalse
import app.config4.GetAppConfigUseCase
import app.data.repository.SeniorModeSettings
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulFlowViewModel
import app.extensions.executeLoadable
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.entity.NumberMaskingUserSettingSuccess

class NumberMaskSettingViewModel(
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val userSettingsRepository: SeniorModeSettings,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<NumberMaskSettingViewModel.UiState>(
    UiState(), coroutineDispatcherProvider) {

    /**
     * isChecked mirrors the stored setting, while checkedChangeResult carries only the result of
     * the latest toggle request.
     */
    data class UiState(
        val isEnabled: Boolean = false,
        val isChecked: Resource<Boolean> = Idle,
        val checkedChangeResult: Resource<Boolean> = Idle,
        val activationNotice: ActivationNoticeUiModel? = null
    )

    /**
     * Enabled state and notice come from the config's current value at once; the settings flow is
     * collected in a coroutine, so isChecked may stay Idle briefly.
     */
    init {
        initEnabledState()
        collectSecureCallSetting()
        loadActivationNotice()
    }


    /**
     * Resetting to Idle lets the screen handle a single toggle outcome only once.
     */
    fun checkedChangeConsumed() {
        applyState { withCheckedChangeResult(Idle) }
    }

    private fun collectSecureCallSetting() {
        val userSettings = userSettingsRepository.userSettings()
        viewModelScope.launch(ioDispatcher()) {
            // A failure in the flow is only printed and ends collection, leaving isChecked at its
            // last value, or Idle if nothing arrived.
            userSettings
                .catch { throwable: Throwable ->
                    throwable.printStackTrace()
                }
                .collect {
                    applyState {
                        copy(
                            isChecked = Success(it.numberMaskEnable)
                        )
                    }
                }
        }
    }

    private fun loadActivationNotice() {
        // Uses only the config value present now; if it or userSettingSuccess is null,
        // activationNotice stays null.
        val config = getAppConfigUseCase.execute().value
        config?.numberMasking?.userSettingSuccess?.let { success ->
            applyState { withActivationNotice(success) }
        }
    }

    private fun initEnabledState() {
        val config = getAppConfigUseCase.execute().value
        // A missing config or numberMasking section counts as disabled through orFalse.
        val isFeatureEnabled = config?.numberMasking?.enable.orFalse()
        val isFeatureToggleEnabled = FeatureToggle.NumberMasking.enabled
        applyState { withEnabledState(isFeatureToggleEnabled, isFeatureEnabled) }
    }

    /**
     * The written value is the inverse of isChecked, e.g. Success(true) writes false, while Idle
     * or absent data counts as false and writes true; checkedChangeResult is handed in as the
     * current state and receives the outcome through onAction.
     */
    fun onToggleClicked() {
        executeLoadable(
            currentState = currentState.checkedChangeResult,
            task = {
                val oldValue = currentState.isChecked.data.orFalse()
                val newValue = !oldValue
                userSettingsRepository.updateSecureCallSetting(newValue)
                newValue
            },
            onAction = { newValue ->
                applyState {
                    withCheckedChangeResult(newValue)
                }
            },
            errorDecoder = errorParser
        )
    }
}

/**
 * Both flags must be true: a toggle of true with a config of false gives isEnabled false.
 */
private fun NumberMaskSettingViewModel.UiState.withEnabledState(
    featureToggle: Boolean,
    features: Boolean
): NumberMaskSettingViewModel.UiState = copy(isEnabled = featureToggle && features)

private fun NumberMaskSettingViewModel.UiState.withCheckedChangeResult(
    checkedChangeResult: Resource<Boolean>
): NumberMaskSettingViewModel.UiState =
    copy(checkedChangeResult = checkedChangeResult)

/**
 * Copies the four server fields one to one into the UI model.
 */
private fun NumberMaskSettingViewModel.UiState.withActivationNotice(
    activationNotice: NumberMaskingUserSettingSuccess
): NumberMaskSettingViewModel.UiState =
    copy(activationNotice = ActivationNoticeUiModel(activationNotice.title, activationNotice.description, activationNotice.imageUrl, activationNotice.buttonText))
