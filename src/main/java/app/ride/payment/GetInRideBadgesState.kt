/*
 * Builds the in-ride payment badge from the active ride and the payment wallets, and recomputes it
 * whenever either source emits. The ride's passenger share is compared with the BNPL contract
 * balance and the Sollafen credit amount. Those results, together with the ride's payment method and
 * purchase method, select one InRideBadgesState, and consecutive equal states are dropped.
 */
package app.ride.payment

import ride.mapping2.GetRideUseCase as GetActiveRideUseCase
import ride.mapping2.mapToPurchaseMethod
import interactor.command.GetPaymentWalletsUseCase
import badge.InRideBadgesState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import passenger.feature.payment.R
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PurchaseMethod

class GetInRideBadgesState(
    private val getPaymentWalletsUseCase: GetPaymentWalletsUseCase,
    private val rideUseCase: GetActiveRideUseCase
) {

    fun execute(): Flow<InRideBadgesState> {
        // combine emits only after both sources have produced a value. Null rides are filtered
        // out, so the last badge stays in place when the ride goes away.
        return rideUseCase.getRide().filterNotNull().combine(
            getPaymentWalletsUseCase.execute()
        ) { ride, paymentSettingsInfo ->
            val paymentAmount = ride.passengerShare
            // Missing wallet data at any level counts as not enough. For example, a share of 50000
            // with no BNPL contract gives false.
            val hasEnoughBnpl = paymentSettingsInfo?.bnplInfo?.contract?.balance?.toLong()?.let {
                it >= paymentAmount
            } ?: false
            val hasEnoughSollafen = paymentSettingsInfo?.sollafenCreditInfo?.let {
                it.amount >= paymentAmount
            } ?: false
            val cashNotificationNeeded = ride.paymentMethod == PaymentMethod.Cash
            val purchaseMethod = ride.mapToPurchaseMethod()

            when {
                // Wallet and BNPL purchases are checked first, so they take priority over every
                // balance and cash case below.
                purchaseMethod == PurchaseMethod.SollafenWallet -> InRideBadgesState(
                    description = R.string.enough_credit_balance,
                    amount = paymentAmount,
                    isAffectsHeight = false
                )
                purchaseMethod == PurchaseMethod.BNPL -> InRideBadgesState(
                    description = R.string.enough_bnpl_balance,
                    amount = paymentAmount,
                    isAffectsHeight = false
                )
                // For a cash ride with at least one sufficient balance, the next three cases all
                // give the same change-method badge. For example, share 50000, BNPL 30000 and
                // Sollafen 60000 reach the !hasEnoughBnpl && hasEnoughSollafen case.
                hasEnoughBnpl && hasEnoughSollafen && cashNotificationNeeded -> InRideBadgesState(
                    action = R.string.change_payment_method,
                    body = R.string.cash,
                    amount = paymentAmount,
                    isAffectsHeight = false
                )
                hasEnoughBnpl && !hasEnoughSollafen && cashNotificationNeeded -> InRideBadgesState(
                    action = R.string.change_payment_method,
                    body = R.string.cash,
                    amount = paymentAmount,
                    isAffectsHeight = false
                )
                !hasEnoughBnpl && hasEnoughSollafen && cashNotificationNeeded -> InRideBadgesState(
                    action = R.string.change_payment_method,
                    body = R.string.cash,
                    amount = paymentAmount,
                    isAffectsHeight = false
                )
                // A cash ride where neither balance covers the share asks the passenger to pay
                // instead.
                !hasEnoughBnpl && !hasEnoughSollafen && cashNotificationNeeded -> InRideBadgesState(
                    action = R.string.pay,
                    body = R.string.not_enough_balance,
                    amount = paymentAmount,
                    isAffectsHeight = false
                )
                else -> InRideBadgesState(action = R.string.empty, isAffectsHeight = true, amount = paymentAmount)
            }
        }.distinctUntilChanged()
    }
}
