package app.payment.option

import payment.tara.PaymentOption
import payment.tara.TaraPaymentStatusResolver
import ride.notification.isSollafenWalletSufficient
import ride.payment.RideAndPaymentSetting
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.WalletType

class RidePaymentTaraStatusUseCase(private val getRidePaymentTaraStatus: TaraPaymentStatusResolver) {
    fun execute(rideAndPaymentSetting: RideAndPaymentSetting): PaymentOptionState {
        val isTaraSelected =
            getRidePaymentTaraStatus.execute(rideAndPaymentSetting) == PaymentOption.Selected
        val isPaymentMethodCredit = rideAndPaymentSetting.ridePaymentMethod == PaymentMethod.Credit
        val isWalletTypeSollafenWallet =
            rideAndPaymentSetting.rideWalletType == WalletType.SollafenWallet
        // The wallet counts as selected only when the method is Credit and the wallet type is
        // SollafenWallet.
        val isSollafenWalletSelected = isPaymentMethodCredit && isWalletTypeSollafenWallet
        val isSollafenWalletSufficient = rideAndPaymentSetting.paymentSetting.isSollafenWalletSufficient(
            rideAndPaymentSetting.passengerShare
        )
        // Order matters: Tara overrides the wallet, and an already selected wallet wins regardless
        // of balance. Sufficiency only splits the remaining case into Selectable or Insufficient.
        return if (isTaraSelected) {
            PaymentOptionState.PaidByTara
        } else if (isSollafenWalletSelected) {
            PaymentOptionState.Selected
        } else if (!isSollafenWalletSelected && isSollafenWalletSufficient) {
            PaymentOptionState.Selectable
        } else if (!isSollafenWalletSelected && !isSollafenWalletSufficient) {
            PaymentOptionState.Insufficient
        } else {
            PaymentOptionState.Selected
        }
    }
}
