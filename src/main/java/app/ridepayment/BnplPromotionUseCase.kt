package app.ridepayment

import kotlinx.coroutines.flow.StateFlow
import payment.directdebit.GetPaymentSettingsUseCase
import app.dispatch.map
import taxi.tap30.passenger.domain.entity.bnpl.PaymentPromotion

class BnplPromotionUseCase(
    private val getPaymentSettingsUseCase: GetPaymentSettingsUseCase,
) {
    /**
     * Emits null both when no settings are available and when the settings carry no promotion.
     */
    fun execute(): StateFlow<PaymentPromotion?> {
        return getPaymentSettingsUseCase.execute().map { setting -> setting?.promotion }
    }
}
