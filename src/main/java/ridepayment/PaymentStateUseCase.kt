/*
 * Maps each active-ride emission to the payment-method state shown for that ride: cash or one of
 * two wallet states. A missing ride or payment method emits null.
 */
package ridepayment

import activeride.GetActiveRideUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import paymentstate.PaymentMethodState
import paymentstate.PaymentMethodState.CashState
import paymentstate.PaymentMethodState.WalletState
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.WalletType

class PaymentStateUseCase(
    private val getRideUseCase: GetActiveRideUseCase,
) {
    fun execute(): Flow<PaymentMethodState?> {
        return getRideUseCase.getRide().map { ride: Ride? ->
            val paymentMethod = ride?.paymentMethod ?: return@map null
            when (paymentMethod) {
                PaymentMethod.Cash -> {
                    // Every state takes its balance from the ride's passengerShare rather than
                    // from any wallet.
                    CashState(
                        balance = ride.passengerShare,
                    )
                }
                else -> {
                    // Every non-cash method is treated as a wallet. A BNPL wallet type gives the
                    // BNPL state, which also carries the ride's BNPL provider. Any other wallet
                    // type falls through to the other wallet state.
                    val state = if (ride.walletType == WalletType.BNPL) {
                        WalletState.BnplWalletState(
                            balance = ride.passengerShare,
                            type = ride.bnplProvider,
                        )
                    } else {
                        WalletState.SollafenWalletState(
                            balance = ride.passengerShare,
                        )
                    }

                    state
                }
            }
        }
    }
}
