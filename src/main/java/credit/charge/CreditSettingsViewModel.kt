package credit.charge

import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulViewModel
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import payment.directdebit.ActionExecutor
import payment.directdebit.GetPaymentSettingsUseCase
import taxi.tap30.passenger.domain.entity.PaymentSetting

/**
 * The user's payment settings for the credit settings page. The state follows the settings
 * store; refresh asks for the settings again, and the store brings the new ones into the state.
 */
class CreditSettingsViewModel(
    private val getPaymentSettingsUseCase: GetPaymentSettingsUseCase,
    private val fetchPaymentSettingUseCase: ActionExecutor,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<CreditSettingsViewModel.State>(State(), coroutineDispatcherProvider) {

    init {
        launch {
            getPaymentSettingsUseCase
                .execute()
                .filterNotNull()
                .collect { setting ->
                    applyState { currentState.copy(paymentSetting = Success(setting)) }
                }
        }
    }

    fun refresh() {
        fetchPaymentSettingUseCase.execute()
    }

    data class State(
        val paymentSetting: Resource<PaymentSetting> = Idle
    )
}
