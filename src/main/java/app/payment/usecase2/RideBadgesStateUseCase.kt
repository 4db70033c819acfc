/*
 * Builds the in-ride payment badge from the current ride and the stored payment setting. It
 * recomputes whenever either source emits and drops repeated results. Both the BNPL and the wallet
 * checks compare against the ride's passengerShare, which is also the price shown on every badge.
 */
package app.payment.usecase2

import app.credit.CreditDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import passenger.feature.payment.R
import ride.mapping2.GetRideUseCase
import ride.mapping2.mapToPurchaseMethod
import ride.notification.isBNPLSufficient
import ride.notification.isSollafenWalletSufficient
import ride.payment.InRidePaymentBadge
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.PurchaseMethod
import taxi.tap30.passenger.domain.entity.Ride

class RideBadgesStateUseCase(
    val creditDataStore: CreditDataStore,
    val rideUseCase: GetRideUseCase
) {

    /**
     * Only the ride is filtered for null. A null payment setting still reaches the lambda, so the
     * badge can appear before any setting is stored.
     */
    fun execute(): Flow<InRidePaymentBadge> {
        return rideUseCase.getRide().filterNotNull().combine(
            creditDataStore.getPaymentSettingFlow()
        ) { ride: Ride, paymentSetting: PaymentSetting? ->

            val bnplEnoughBalance = paymentSetting?.let { setting ->
                setting.isBNPLSufficient(
                    ride.passengerShare
                )
            } ?: false
            // Both sufficiency flags fall back to false when no setting exists. In that case a
            // cash ride lands in the not-enough-balance branch.
            val creditEnoughBalance = paymentSetting?.let { setting ->
                setting.isSollafenWalletSufficient(
                    ride.passengerShare
                )
            } ?: false
            // The purchase method decides the first two branches before either balance flag is
            // looked at.
            val method = ride.mapToPurchaseMethod()

            // Order matters: a ride already on SollafenWallet or BNPL gets the green badge before any
            // balance is checked.
            when {
                // A ride already paid by the wallet gets the green credit badge, whatever the
                // balances are.
                method == PurchaseMethod.SollafenWallet -> {
                    InRidePaymentBadge(
                        greenBadgeRes = R.string.enough_credit_balance,
                        price = ride.passengerShare,
                        isLoading = false
                    )
                }

                // This branch is only reached when the method is not the wallet.
                method == PurchaseMethod.BNPL -> {
                    InRidePaymentBadge(
                        greenBadgeRes = R.string.enough_bnpl_balance,
                        price = ride.passengerShare,
                        isLoading = false
                    )
                }

                // Whenever a cash ride has at least one balance that covers the share, the result
                // is the same: a change-method button with a red cash badge. The three branches
                // only split that case by which balances suffice.
                bnplEnoughBalance && creditEnoughBalance && ride.paymentMethod == PaymentMethod.Cash -> {
                    InRidePaymentBadge(
                        buttonTextRes = R.string.change_payment_method,
                        redBadgeRes = R.string.cash,
                        price = ride.passengerShare,
                        isLoading = false
                    )
                }

                // For example, BNPL covers the share but the wallet does not, giving the same cash
                // badge as above.
                bnplEnoughBalance && !creditEnoughBalance && ride.paymentMethod == PaymentMethod.Cash -> {
                    InRidePaymentBadge(
                        buttonTextRes = R.string.change_payment_method,
                        redBadgeRes = R.string.cash,
                        price = ride.passengerShare,
                        isLoading = false
                    )
                }

                // For example, the wallet covers the share but BNPL does not.
                !bnplEnoughBalance && creditEnoughBalance && ride.paymentMethod == PaymentMethod.Cash -> {
                    InRidePaymentBadge(
                        buttonTextRes = R.string.change_payment_method,
                        redBadgeRes = R.string.cash,
                        price = ride.passengerShare,
                        isLoading = false
                    )
                }


                // A cash ride with neither balance sufficient instead gets a pay button and a red
                // not-enough-balance badge.
                !bnplEnoughBalance && !creditEnoughBalance && ride.paymentMethod == PaymentMethod.Cash -> {
                    InRidePaymentBadge(
                        buttonTextRes = R.string.pay,
                        redBadgeRes = R.string.not_enough_balance,
                        price = ride.passengerShare,
                        isLoading = false
                    )
                }


                else -> {
                    // Because the four cash branches cover every combination of the two flags,
                    // this branch is only reached for non-cash rides whose purchase method is
                    // neither the wallet nor BNPL. It shows empty button text in a loading state.
                    InRidePaymentBadge(
                        buttonTextRes = R.string.empty,
                        price = ride.passengerShare,
                        isLoading = true
                    )
                }
            }
        }.distinctUntilChanged()
    }
}
