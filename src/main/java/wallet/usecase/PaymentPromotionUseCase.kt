/*
 * Exposes the current payment promotion as a state flow derived from the payment settings flow.
 */
package wallet.usecase

import app.dispatch.map
import kotlinx.coroutines.flow.StateFlow
import payment.directdebit.GetPaymentSettingsUseCase
import taxi.tap30.passenger.domain.entity.bnpl.PaymentPromotion

class PaymentPromotionUseCase(private val getPaymentSettingsUseCase: GetPaymentSettingsUseCase) {
    /**
     * While the settings are null, the flow holds null, because the promotion is read through a
     * safe call.
     */
    fun execute(): StateFlow<PaymentPromotion?> = getPaymentSettingsUseCase.execute()
        .map { setting ->
            setting?.promotion
        }
}
