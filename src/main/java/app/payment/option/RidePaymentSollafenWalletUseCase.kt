/*
 * Builds the active wallet payment card for a ride from RideAndPaymentSetting. The card's state
 * comes from RidePaymentTaraStatusUseCase, and its amounts, balance, direct debit flags and top-up
 * suggestions are copied from the setting.
 */
package app.payment.option

import payment.method.PaymentCard
import payment.method.PaymentMethod2
import ride.payment.RideAndPaymentSetting
import taxi.tap30.passenger.domain.entity.SollafenDirectDebit

/**
 * The injected status use case decides the card's PaymentOptionState, and this class only
 * assembles the data.
 */
class RidePaymentSollafenWalletUseCase(private val getRidePaymentSollafenWalletStatusUseCase: RidePaymentTaraStatusUseCase) {
    fun execute(rideAndPaymentSetting: RideAndPaymentSetting): PaymentCard {
        // Amount left after the wallet's part, e.g. passengerShare 50000 minus sollafenWalletShare
        // 30000 gives 20000.
        val priceToPay =
            rideAndPaymentSetting.passengerShare - rideAndPaymentSetting.sollafenWalletShare
        // If directDebit is null, both direct debit flags are false. The contract flag is true for
        // any status, but the active flag needs Active.
        return PaymentCard.Active(
            PaymentMethod2.SollafenWallet, RidePaymentComplementarySollafenWalletInfo(
                status = getRidePaymentSollafenWalletStatusUseCase.execute(rideAndPaymentSetting),
                priceToPay = priceToPay,
                passengerShare = rideAndPaymentSetting.passengerShare,
                balanceValue = rideAndPaymentSetting.paymentSetting.sollafenCreditInfo.amount,
                isDirectDebitActive = rideAndPaymentSetting.directDebit?.status == SollafenDirectDebit.Status.Active,
                hasDirectDebitContract = rideAndPaymentSetting.directDebit != null,
                suggestedTopUps = rideAndPaymentSetting.paymentSetting.sollafenCreditInfo.suggestedList
            )
        )
    }
}
