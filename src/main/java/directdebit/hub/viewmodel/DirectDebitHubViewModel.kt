package directdebit.hub.viewmodel

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import payment.directdebit.GetPaymentSettingsUseCase

/**
 * Backs the direct debit hub: it follows the payment settings and keeps the auto-charge minimum
 * threshold that the hub's description shows (0 until the settings are first fetched).
 */
class DirectDebitHubViewModel(
    private val getPaymentSettingsUseCase: GetPaymentSettingsUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<DirectDebitHubViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {
    init {
        observeAutoChargeThreshold()
    }

    private fun observeAutoChargeThreshold() {
        viewModelScope.launch(ioDispatcher()) {
            getPaymentSettingsUseCase.execute()
                .filterNotNull()
                .catch { it.printStackTrace() }
                .collect { paymentSetting ->
                    applyState {
                        copy(autoChargeMinThreshold = paymentSetting.directDebitConfigs.autoChargeMinThreshold)
                    }
                }
        }
    }

    data class State(
        val autoChargeMinThreshold: Int = 0,
    )
}
