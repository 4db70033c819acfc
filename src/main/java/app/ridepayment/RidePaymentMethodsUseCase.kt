package app.ridepayment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.payment.model.RidePaymentMethods
import app.payment.model.RidePaymentMethods.Cash as CashMethod
import app.payment.model.RidePaymentMethods.CreditMethod
import app.payment.model.RidePaymentMethods.Debit as DebitMethod
import app.payment.model.RidePaymentMethods.DirectDebitState
import app.payment.model.RidePaymentMethods.DebitChargeService as PaymentService
import payment.directdebit.GetDirectDebitContractUseCase
import payment.directdebit.GetPaymentSettingsUseCase
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.ChargedMethod
import taxi.tap30.passenger.domain.entity.Contract
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.SollafenDirectDebit
import taxi.tap30.passenger.domain.entity.WalletType
import app.util.orZero

class RidePaymentMethodsUseCase(
    private val getPaymentSettingsUseCase: GetPaymentSettingsUseCase,
    private val getActiveRideUseCase: GetRideUseCase,
    private val getDirectDebitContract: GetDirectDebitContractUseCase,
) {

    /**
     * Branch order matters: a ride already paid by BNPL is always Sufficient, even if the contract
     * is overdue, and Overdue wins over every amount check.
     */
    fun bnplStatus(contract: Contract, ride: Ride): CreditMethod.Active.BalanceStatus {
        return when {
            ride.isBnplRide -> CreditMethod.Active.BalanceStatus.Sufficient
            contract.recharge.isOverdue == true -> CreditMethod.Active.BalanceStatus.OverDue
            // With a threshold set, only the threshold limits the ride; balance is not compared
            // here.
            contract.threshold != null && ride.passengerShare > contract.threshold.orZero() ->
                CreditMethod.Active.BalanceStatus.Insufficient
            // Without threshold, debt or early payment, a share above balance cannot be covered at
            // all.
            contract.threshold == null && contract.debt == null &&
                contract.recharge.canPayEarly == false &&
                ride.passengerShare > contract.balance.orZero() ->
                CreditMethod.Active.BalanceStatus.Insufficient
            // Example: balance 50, share 80, debt 10 gives Debt, since recharging can cover the
            // gap. A share within a set threshold also reaches this check.
            ride.passengerShare > contract.balance.orZero() &&
                (contract.debt?.let { it > 0 } == true || contract.recharge.canPayEarly == true) ->
                CreditMethod.Active.BalanceStatus.Debt
            else ->
                CreditMethod.Active.BalanceStatus.Sufficient
        }
    }

    fun bnplMethod(setting: PaymentSetting, ride: Ride): CreditMethod? {
        // An existing contract always takes precedence; eligibility is only considered when there
        // is no contract.
        return setting.bnplInfo.contract?.run {
            CreditMethod.Active(
                balance = balance.orZero(),
                providerName = providerDetails.titleFa,
                overlayIcon = providerDetails.overlayIcon,
                status = bnplStatus(this, ride),
                debt = debt,
                selected = ride.isBnplRide,
                canSwitch = canSwitch == true,
                penalty = penalty?.amount,
                recharge = recharge.amount,
                canPayEarly = debt.orZero() > 0 || recharge.canPayEarly == true,
                threshold = threshold,
                providerHealth = providerHealth
            )
        } ?: setting.bnplInfo.run {
            when {
                // An eligible user without a next threshold gets no credit option at all.
                isEligible && nextContractThreshold != null ->
                    CreditMethod.Eligible(
                        balance = nextContractThreshold.orZero(),
                        providerName = details?.titleFa,
                        overlayIcon = details?.overlayIcon,
                    )
                else -> null
            }
        }
    }

    fun sollafenMethod(setting: PaymentSetting, ride: Ride, debit: SollafenDirectDebit?): DebitMethod {
        return DebitMethod(
            balance = setting.sollafenCreditInfo.amount,
            directDebitState = when {
                // needsUpdate overrides whatever status the debit reports.
                debit?.needsUpdate == true -> DirectDebitState.NeedsUpgrade
                else -> when (debit?.status) {
                    null -> null
                    SollafenDirectDebit.Status.Active -> DirectDebitState.Active
                    SollafenDirectDebit.Status.Inactive -> DirectDebitState.Inactive
                    SollafenDirectDebit.Status.DailyLimitReached -> DirectDebitState.DailyLimitReached
                    SollafenDirectDebit.Status.Expired -> DirectDebitState.Expired
                }
            },
            hasTara = setting.taraWalletIsActive,
            externalWallets = setting.externalWallets.orEmpty(),
            selected = ride.isSollafenWalletRide,
            extraIncreaseItems = setting.sollafenCreditInfo.suggestedList,
            discountAmount = ride.discountAmount,
            fare = ride.fare,
            tip = ride.tippingInfo?.tip?.amount.orZero().toLong(),
            debitChargeService = if (ride.chargedMethod == ChargedMethod.DirectDebit) PaymentService.DirectDebit else null,
            hasInstantDirectDebitPay = debit?.let {
                // True only for an active debit with auto ride pay off; a null debit yields false.
                it.status == SollafenDirectDebit.Status.Active && !it.autoRidePayEnabled
            } == true,
            directDebitHealth = debit?.providerHealth
        )
    }

    val Ride.isBnplRide: Boolean get() = paymentMethod == PaymentMethod.Credit && walletType == WalletType.BNPL

    val Ride.isSollafenWalletRide: Boolean get() = paymentMethod == PaymentMethod.Credit && walletType == WalletType.SollafenWallet

    /**
     * combine emits only after all three flows have emitted once, then on every change of any of
     * them.
     */
    fun execute(): Flow<RidePaymentMethods?> {
        return combine(
            getActiveRideUseCase.getRide(),
            getPaymentSettingsUseCase.execute(),
            getDirectDebitContract.execute()
        ) { ride, setting, debit ->
            when {
                // If either the ride or the settings is missing, the whole result is null; a
                // missing debit only clears its own fields.
                ride != null && setting != null ->
                    RidePaymentMethods(
                        sollafenMethod(setting, ride, debit),
                        bnplMethod(setting, ride),
                        CashMethod(ride.paymentMethod == PaymentMethod.Cash)
                    )

                else -> null
            }
        }
    }
}
