/*
 * Projects the payment wallets state flow down to its wallet-page promotion, keeping it a
 * StateFlow so callers can read the current value.
 */
package wallet.usecase

import kotlinx.coroutines.flow.StateFlow

import interactor.command.GetPaymentWalletsUseCase

import payment.PaymentSettingsInfo

import stateflow.map

import taxi.tap30.passenger.domain.entity.bnpl.PaymentPromotion

class GetWalletPromotionUseCase(
    private val getPaymentWalletsUseCase: GetPaymentWalletsUseCase,
) {
    fun execute(): StateFlow<PaymentPromotion?> {
        return getPaymentWalletsUseCase.execute().map { settings ->
            settings.extractWalletPage()
        }
    }

    /**
     * Yields null when either the settings or their promotions are absent.
     */
    private fun PaymentSettingsInfo?.extractWalletPage(): PaymentPromotion? {
        return this?.promotions?.walletPage
    }
}
