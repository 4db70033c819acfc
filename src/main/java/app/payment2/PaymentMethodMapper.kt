/*
 * Converts a domain PaymentMethod and optional WalletType into a PaymentMethod2, where Credit is
 * split by wallet type.
 */
package app.payment2

import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.WalletType

class PaymentMethodMapper {
    fun execute(paymentMethod: PaymentMethod, type: WalletType?): PaymentMethod2 =
        when (paymentMethod) {
            PaymentMethod.Cash -> PaymentMethod2.Cash
            PaymentMethod.Credit -> when (type) {
                // A Credit method with no wallet type is reported as Cash.
                null -> PaymentMethod2.Cash
                WalletType.SollafenWallet -> PaymentMethod2.SollafenWallet
                WalletType.BNPL -> PaymentMethod2.Bnpl
            }
        }
}
