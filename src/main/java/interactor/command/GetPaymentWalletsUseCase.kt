package interactor.command

import kotlinx.coroutines.flow.StateFlow
import payment.directdebit.GetPaymentSettingsUseCase
import taxi.tap30.passenger.domain.entity.PaymentSetting

/**
 * The user's payment wallets (credit, BNPL, direct debit, Tara and external wallets) as held in the
 * payment settings; null until they are first fetched.
 */
class GetPaymentWalletsUseCase(
    private val getPaymentSettingsUseCase: GetPaymentSettingsUseCase,
) {
    fun execute(): StateFlow<PaymentSetting?> = getPaymentSettingsUseCase.execute()
}
