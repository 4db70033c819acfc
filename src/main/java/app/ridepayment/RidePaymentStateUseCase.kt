/*
 * Turns each emission of the current ride into the passenger's share, typed by how it is paid
 * (cash, BNPL credit or debit), or null when nothing can be shown. No state is kept between
 * emissions.
 */
package app.ridepayment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.payment.model.PassengerShare
import app.payment.model.PassengerShare.Cash as CashShare
import app.payment.model.PassengerShare.DigitalShare.Credit as CreditShare
import app.payment.model.PassengerShare.DigitalShare.Debit as DebitShare
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.WalletType

class RidePaymentStateUseCase(
    private val getRideUseCase: GetRideUseCase
) {
    fun execute(): Flow<PassengerShare?> {
        // map runs once per ride emission, so the share follows every ride change.
        return getRideUseCase.getRide().map { ride ->
            val paymentMethod = ride?.paymentMethod
            // Cash is checked before wallet type, so a cash ride always yields CashShare whatever
            // its walletType. Any other non-BNPL method becomes DebitShare.
            when {
                // A ride without a payment method yields null, just like a missing ride.
                ride == null || paymentMethod == null -> null
                // Example: a cash ride with passengerShare 120 emits CashShare(120).
                paymentMethod == PaymentMethod.Cash -> CashShare(ride.passengerShare)
                ride.walletType == WalletType.BNPL -> CreditShare(
                    passengerShare = ride.passengerShare,
                    provider = ride.bnplProvider
                )

                else -> DebitShare(ride.passengerShare)
            }
        }
    }
}
