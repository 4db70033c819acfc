/*
 * Turns each ride-and-payment setting emitted upstream into a PaymentReceipt, adding the optional
 * top-up and replacing zero amounts with null.
 */
package app.payment.receipt

import app.payment.usecase2.RideAndPaymentSettingUseCase
import app.util.orZero
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class PaymentReceiptUseCase(
    private val getRideAndPaymentSetting: RideAndPaymentSettingUseCase,
) {

    fun execute(
        topUp: Int?,
    ): Flow<PaymentReceipt> {
        return getRideAndPaymentSetting.execute()
            .map { setting ->
                val totalPrice = setting.passengerShare + topUp.orZero()
                PaymentReceipt(
                    fare = setting.fare,
                    discountAmount = setting.discountAmount.zeroToNull(),
                    tip = setting.tip?.amount,
                    topUp = topUp,
                    totalPrice = totalPrice,
                    sollafenWalletShare = setting.sollafenWalletShare.zeroToNull(),
                    priceToCharge = (
                        setting.passengerShare - setting.sollafenWalletShare + topUp.orZero()
                        ).zeroToNull(),
                )
            }
    }

    fun Long.zeroToNull(): Long? {
        return if (this == 0L) {
            null
        } else {
            this
        }
    }
}
