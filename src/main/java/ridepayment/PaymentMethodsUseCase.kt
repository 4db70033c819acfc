/*
 * Turns the active ride, the payment settings and the direct-debit contract into one
 * payment-sources state for that ride. execute combines the three flows into PaymentSources, then
 * builds the direct-debit, BNPL and cash parts through the build methods. computeBnplStatus and
 * the isBnplRide and isSollafenWalletRide checks are shared by those builders. The ride's payment
 * method and wallet type decide which source is marked active.
 */
package ridepayment

import directdebit.GetDirectDebitContractUseCase
import activeride.GetActiveRideUseCase
import app.util.orZero
import interactor.command.GetPaymentWalletsUseCase
import paymentsettings.PaymentSettingsInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import paymentstate.PaymentSourcesState
import paymentstate.PaymentSourcesState.BnplInfo
import paymentstate.PaymentSourcesState.BnplInfo.BnplContract
import paymentstate.PaymentSourcesState.BnplInfo.BnplContract.BnplStatus
import paymentstate.PaymentSourcesState.BnplInfo.BnplNextContract
import paymentstate.PaymentSourcesState.CashPaymentInfo
import paymentstate.PaymentSourcesState.DirectDebitInfo
import paymentstate.PaymentSourcesState.DirectDebitStatus
import paymentstate.PaymentSourcesState.PaymentMethodType
import taxi.tap30.passenger.domain.entity.ChargedMethod
import taxi.tap30.passenger.domain.entity.Contract
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.SollafenDirectDebit
import taxi.tap30.passenger.domain.entity.WalletType

class PaymentMethodsUseCase(
    private val getPaymentWalletsUseCase: GetPaymentWalletsUseCase,
    private val getActiveRideUseCase: GetActiveRideUseCase,
    private val getDirectDebitContract: GetDirectDebitContractUseCase,
) {

    /**
     * Emits null until both a ride and payment settings are present. A missing direct-debit
     * contract does not suppress output; it only leaves the direct-debit status and provider
     * health null.
     */
    fun execute(): Flow<PaymentSourcesState?> {
        // combine waits until each of the three flows has emitted at least once. After that it
        // emits again whenever any of them emits.
        return combine(
            getActiveRideUseCase.getRide(),
            getPaymentWalletsUseCase.execute(),
            getDirectDebitContract.execute(),
        ) { ride, paymentWallets, directDebit ->
            PaymentSources(ride = ride, paymentWallets = paymentWallets, directDebit = directDebit)
        }.map {
            if (it.ride != null && it.paymentWallets != null) {
                PaymentSourcesState(
                    directDebitInfo = buildDirectDebitInfo(it.paymentWallets, it.ride, it.directDebit),
                    bnplInfo = buildBnplInfo(it.paymentWallets, it.ride),
                    cashPaymentInfo = CashPaymentInfo(isActive = it.ride.paymentMethod == PaymentMethod.Cash),
                )
            } else {
                null
            }
        }
    }

    fun buildBnplInfo(paymentSettings: PaymentSettingsInfo, ride: Ride): BnplInfo? {
        // With no BNPL settings there is no BNPL section at all.
        val bnplInfo = paymentSettings.bnplInfo ?: return null

        // An existing contract takes precedence. Because of the early return, the next-contract
        // offer below is built only when there is no contract. Early payoff is offered when the
        // debt is positive or the recharge allows early payment.
        bnplInfo.contract?.let { bnpl ->
            return BnplContract(
                balance = bnpl.balance.orZero(),
                providerRtl = bnpl.providerDetails.titleFa,
                providerLogo = bnpl.providerDetails.overlayIcon,
                bnplStatus = computeBnplStatus(contract = bnpl, ride = ride),
                debt = bnpl.debt,
                isActive = isBnplRide(ride),
                canSwitch = bnpl.canSwitch == true,
                penalty = bnpl.penalty?.amount,
                rechargeAmount = bnpl.recharge.amount,
                isPayedOffEarlyActive = bnpl.debt.orZero() > 0 || bnpl.recharge.canPayEarly == true,
                threshold = bnpl.threshold,
                providerHealth = bnpl.providerHealth,
            )
        }

        // Without a contract, an offer is built only for an eligible user with a known
        // next-contract threshold. The threshold is checked non-null here, so orZero never changes
        // it.
        return if (bnplInfo.isEligible && bnplInfo.nextContractThreshold != null) {
            BnplNextContract(
                threshold = bnplInfo.nextContractThreshold.orZero(),
                providerRtl = bnplInfo.details?.titleFa,
                providerLogo = bnplInfo.details?.overlayIcon,
            )
        } else {
            null
        }
    }

    fun buildDirectDebitInfo(
        paymentSettings: PaymentSettingsInfo,
        ride: Ride,
        directDebit: SollafenDirectDebit?,
    ): DirectDebitInfo {
        val sollafenCreditInfo = paymentSettings.sollafenCreditInfo
        // Missing credit info gives a credit of zero rather than null.
        val creditAmount = sollafenCreditInfo?.amount.orZero()
        // needsUpdate overrides the reported status, so an Active contract that needs an update
        // shows as NeedsUpgrade. No contract gives a null status.
        val status = when {
            directDebit?.needsUpdate == true -> DirectDebitStatus.NeedsUpgrade
            else -> when (directDebit?.status) {
                null -> null
                SollafenDirectDebit.Status.Active -> DirectDebitStatus.Active
                SollafenDirectDebit.Status.Inactive -> DirectDebitStatus.Inactive
                SollafenDirectDebit.Status.DailyLimitReached -> DirectDebitStatus.DailyLimitReached
                SollafenDirectDebit.Status.Expired -> DirectDebitStatus.Expired
            }
        }
        val isActive = isSollafenWalletRide(ride)
        val suggestedList = paymentSettings.sollafenCreditInfo?.suggestedList.orEmpty()
        // The tip is zero when the ride has no tipping info or no tip.
        val paidTip = ride.tippingInfo?.tip?.amount.orZero()
        // The ride fare is passed as the minimum charge amount. chargedMethod is set only when the
        // ride was charged by direct debit.
        return DirectDebitInfo(
            credit = creditAmount,
            status = status,
            isActive = isActive,
            suggestedList = suggestedList,
            discount = ride.discountAmount,
            minimumChargeAmount = ride.fare,
            paidTip = paidTip,
            chargedMethod = if (ride.chargedMethod == ChargedMethod.DirectDebit) {
                PaymentMethodType.DirectDebit
            } else {
                null
            },
            providerHealth = directDebit?.providerHealth,
        )
    }

    /**
     * Branches are checked in order and the first match wins. A ride already paid by BNPL is
     * always Sufficient, and an overdue recharge comes before any amount check. Example: not a
     * BNPL ride, not overdue, threshold 100 and passengerShare 120 gives Insufficient. With no
     * threshold, balance 50, debt 10 and passengerShare 80, the no-debt branch is skipped because
     * debt is not null, and the debt branch gives Debt.
     */
    fun computeBnplStatus(contract: Contract, ride: Ride): BnplStatus {
        val debt = contract.debt
        return when {
            isBnplRide(ride) -> {
                BnplStatus.Sufficient
            }
            contract.recharge.isOverdue == true -> {
                BnplStatus.OverDue
            }
            // for threshold available
            contract.threshold != null && ride.passengerShare > contract.threshold.orZero() -> {
                BnplStatus.Insufficient
            }
            // without threshold and debt, when early payment is not allowed
            contract.threshold == null && debt == null && contract.recharge.canPayEarly == false && ride.passengerShare > contract.balance.orZero() -> {
                BnplStatus.Insufficient
            }
            // with debt
            ride.passengerShare > contract.balance.orZero() && (
                (debt != null && debt > 0) ||
                    contract.recharge.canPayEarly == true
                ) -> {
                BnplStatus.Debt
            }
            // else sufficient
            else -> {
                // Reached when the share fits within the balance. It is also reached when the
                // share exceeds the balance but the debt is not positive and early payment is not
                // enabled.
                BnplStatus.Sufficient
            }
        }
    }

    /**
     * BNPL and the wallet both count as Credit payment; only walletType tells them apart.
     */
    fun isBnplRide(ride: Ride) = ride.paymentMethod == PaymentMethod.Credit && ride.walletType == WalletType.BNPL

    fun isSollafenWalletRide(ride: Ride) = ride.paymentMethod == PaymentMethod.Credit && ride.walletType == WalletType.SollafenWallet

    /**
     * Holds the latest value from each combined flow, and any field may be null.
     */
    data class PaymentSources(
        val ride: Ride?,
        val paymentWallets: PaymentSettingsInfo?,
        val directDebit: SollafenDirectDebit?,
    )
}
