/*
 * Pairs a ride's fare, discount and passenger amounts with its payment method, wallet type,
 * payment setting, charged method, tip and optional direct debit, and derives the part the
 * Sollafen credit covers.
 */
package ride.payment

import taxi.tap30.passenger.domain.entity.ChargedMethod
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.SollafenDirectDebit
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.WalletType

data class RideAndPaymentSetting(
    val fare: Long,
    val discountAmount: Long,
    val passengerShare: Long,
    val passengerPrice: Long,
    val ridePaymentMethod: PaymentMethod,
    val rideWalletType: WalletType?,
    val paymentSetting: PaymentSetting,
    val chargedMethod: ChargedMethod?,
    val tip: Tip?,
    val directDebit: SollafenDirectDebit? = null
) {

    /**
     * Recomputed on each read as the smaller of the two: a share of 50000 with 30000 credit gives
     * 30000, and with 80000 credit it gives 50000.
     */
    val sollafenWalletShare
        get() = minOf(passengerShare, paymentSetting.sollafenCreditInfo.amount)
}
