/*
 * Builds the Tara payment card for a ride. It returns no card when the resolver returns no status.
 * Otherwise priceToPay is the passenger share minus credit, with the credit capped at the share so
 * the result never goes negative.
 */
package payment.tara

import payment.method.PaymentCard
import payment.method.PaymentMethod
import ride.payment.RideAndPaymentSetting

class ComplementaryTaraUseCase(
    private val getRidePaymentTaraStatus: TaraPaymentStatusResolver
) {
    fun execute(rideAndPaymentSetting: RideAndPaymentSetting): PaymentCard? {
        return getRidePaymentTaraStatus.execute(rideAndPaymentSetting)?.let {
            PaymentCard.Active(
                key = PaymentMethod.Tara,
                complementaryInfo = RidePaymentComplementaryTaraInfo(
                    status = it,
                    priceToPay = rideAndPaymentSetting.passengerShare - minOf(
                        rideAndPaymentSetting.passengerShare,
                        rideAndPaymentSetting.paymentSetting.sollafenCreditInfo.amount
                    ),
                    passengerShare = rideAndPaymentSetting.passengerShare
                )
            )
        }
    }
}
