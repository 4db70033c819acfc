/*
 * Picks the Tara payment option for a ride from the wallet rules. The checks run in a fixed order
 * and the first match wins, so a ride that meets several rules gets the earliest one. An inactive
 * Tara wallet always yields null.
 */
package payment.tara

import ride.payment.RideAndPaymentSetting
import ride.payment.isSollafenWalletSufficient
import taxi.tap30.passenger.domain.entity.WalletType

class TaraPaymentStatusResolver {
    fun execute(rideAndPaymentSetting: RideAndPaymentSetting): PaymentOption? {
        val isTaraActive = rideAndPaymentSetting.paymentSetting.taraWalletIsActive
        val isWalletEnough = rideAndPaymentSetting.isSollafenWalletSufficient()
        val walletType = rideAndPaymentSetting.rideWalletType

        // Changing the order of these branches changes the result for rides that match more than
        // one rule.
        return if (!isTaraActive) {
            null
        } else if (WalletPaymentRules.isTaraIpgCreditSollafenWallet(rideAndPaymentSetting)) {
            PaymentOption.Selected
        } else if (WalletPaymentRules.isCreditSollafenWalletNonTara(rideAndPaymentSetting)) {
            PaymentOption.InactivePaidBySollafenWallet
        } else if (WalletPaymentRules.isWalletOnlyPayable(rideAndPaymentSetting)) {
            PaymentOption.InactivePaidByCash
        } else if (walletType == WalletType.BNPL) {
            PaymentOption.InactivePaidByBnpl
        } else if (!isWalletEnough) {
            PaymentOption.Insufficient
        } else {
            null
        }
    }
}
