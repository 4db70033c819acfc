package payment.directdebit

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.PaymentSetting

/**
 * The current payment settings; null until they are first fetched.
 */
interface GetPaymentSettingsUseCase {
    fun execute(): StateFlow<PaymentSetting?>
}
