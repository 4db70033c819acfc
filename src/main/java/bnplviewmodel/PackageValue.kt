package bnplviewmodel

import androidx.lifecycle.viewModelScope
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.launch
import map.state.Loadable
import map.state.Loaded
import map.state.Loading
import payment.directdebit.ActionExecutor
import payment.directdebit.GetPaymentSettingsUseCase

/**
 * Decides where the pay-later flow starts. [State.destination] is Loading until the payment
 * settings are known, then Loaded(true) when the user already has a pay-later contract (home) and
 * Loaded(false) when not (registration).
 */
class PackageValue(
    private val getPaymentSettingsUseCase: GetPaymentSettingsUseCase,
    private val fetchPaymentSettingUseCase: ActionExecutor,
    getAppConfigUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<PackageValue.State>(
    // Settings already known give the destination at once, so the first composition starts there.
    initialState = State(getPaymentSettingsUseCase.execute().value?.let { Loaded(it.bnplInfo.contract != null) } ?: Loading),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

    data class State(
        val destination: Loadable<Boolean> = Loading,
    )

    /**
     * True when no payment settings were known on creation, so the flow opens on the loading screen
     * until they arrive.
     */
    val shouldStartWithLoading: Boolean = getPaymentSettingsUseCase.execute().value == null

    /**
     * With general registration on, registration activates in place, and the flow moves to home
     * as soon as the settings show a contract.
     */
    val isGeneralRegisterEnabled: Boolean =
        getAppConfigUseCase.execute().value?.bnplConfig?.generalRegister == true

    init {
        observePaymentSettings()
        if (shouldStartWithLoading) {
            fetchPaymentSettingUseCase.execute()
        }
    }

    private fun observePaymentSettings() {
        viewModelScope.launch(ioDispatcher()) {
            getPaymentSettingsUseCase.execute().collect { setting ->
                if (setting != null) {
                    applyState { copy(destination = Loaded(setting.bnplInfo.contract != null)) }
                }
            }
        }
    }

    /**
     * Asks for the payment settings again; the observer above picks up the answer.
     */
    fun retry() {
        applyState { copy(destination = Loading) }
        fetchPaymentSettingUseCase.execute()
    }
}
