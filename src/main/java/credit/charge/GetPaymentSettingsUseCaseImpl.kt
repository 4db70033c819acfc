/*
 * Adapts CreditDataStore to GetPaymentSettingsUseCase by returning the store's payment-setting
 * StateFlow unchanged, so every collector sees its latest value, null included.
 */
package credit.charge

import app.credit.CreditDataStore
import kotlinx.coroutines.flow.StateFlow
import payment.directdebit.GetPaymentSettingsUseCase
import taxi.tap30.passenger.domain.entity.PaymentSetting

class GetPaymentSettingsUseCaseImpl(
    private val creditDataStore: CreditDataStore
) : GetPaymentSettingsUseCase {

    override fun execute(): StateFlow<PaymentSetting?> {
        return creditDataStore.getPaymentSettingFlow()
    }
}
