package ride.selection

import passenger.payment.viewmodel.PaymentUnsupportedBnplTracker
import payment.tara.PaymentOption
import payment.tara.TaraPaymentStatusResolver
import ride.notification.isBNPLSufficient
import ride.payment.RideAndPaymentSetting
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.WalletType

class GetRidePaymentBnplStatusUseCase(
    private val getRidePaymentTaraStatus: TaraPaymentStatusResolver,
    private val notSupportedBnplStatusLogger: PaymentUnsupportedBnplTracker,
) {
    fun execute(rideAndPaymentSetting: RideAndPaymentSetting): SelectionState? {
        // The first matching branch wins and the predicates overlap, so order matters. With debt,
        // no reminder and Tara selected, OptionalSettlement wins even when isPaidByTara also
        // holds. A ride already on BNPL credit is Selected whatever its debt.
        return when {
            rideAndPaymentSetting.isRideBnplCredit() -> SelectionState.Selected
            rideAndPaymentSetting.isSelectable() -> SelectionState.Selectable
            rideAndPaymentSetting.isSelectableSettlement() -> SelectionState.SelectableSettlement
            rideAndPaymentSetting.isOptionalSettlement() -> SelectionState.OptionalSettlement
            rideAndPaymentSetting.isNotSelectableSettlement() -> SelectionState.NotSelectableSettlement
            // Also maps to SelectableSettlement. With a reminder and debt, it is reached only
            // after NotSelectableSettlement fails, so Tara is unselected and the threshold covers
            // the share.
            rideAndPaymentSetting.isEligibleSelectableSettlement() -> SelectionState.SelectableSettlement
            rideAndPaymentSetting.isNotEligibleIndebted() -> SelectionState.NotEligibleSettlement
            rideAndPaymentSetting.isPaidByTara() -> SelectionState.PaidByTara
            rideAndPaymentSetting.isIndebtedInsufficientThreshold() -> SelectionState.IndebtedInsufficientThresholdSettlement
            rideAndPaymentSetting.isSettledInsufficientThreshold() -> SelectionState.SettledInsufficientThresholdSettlement
            else -> {
                notSupportedBnplStatusLogger.log(rideAndPaymentSetting)
                null
            }
        }
    }

    /**
     * Differs from isIndebtedInsufficientThreshold only in requiring no debt.
     */
    fun RideAndPaymentSetting.isSettledInsufficientThreshold() =
        paymentSetting.bnplIsActive &&
            !hasReminder() &&
            !isBnplSufficient() &&
            !hasDebt() &&
            paymentSetting.bnplInfo.isEligible &&
            !isThresholdCoveringShare()

    fun RideAndPaymentSetting.isIndebtedInsufficientThreshold() =
        paymentSetting.bnplIsActive &&
            !hasReminder() &&
            !isBnplSufficient() &&
            hasDebt() &&
            paymentSetting.bnplInfo.isEligible &&
            !isThresholdCoveringShare()

    fun RideAndPaymentSetting.isOptionalSettlement() = isBnplActive() &&
        !hasReminder() &&
        hasDebt() &&
        isTaraSelected()

    fun RideAndPaymentSetting.isNotSelectableSettlement() = isBnplActive() &&
        hasReminder() &&
        hasDebt() &&
        paymentSetting.bnplInfo.isEligible &&
        (isTaraSelected() || !isThresholdCoveringShare())

    fun RideAndPaymentSetting.isPaidByTara() =
        isBnplActive() &&
            isTaraSelected() &&
            (
                isThresholdCoveringShare() && isBnplSufficient() ||
                    !isThresholdCoveringShare() && !hasDebt()
            )

    fun RideAndPaymentSetting.isNotEligibleIndebted() =
        isBnplActive() &&
            hasReminder() &&
            hasDebt() &&
            !paymentSetting.bnplInfo.isEligible

    fun RideAndPaymentSetting.isSelectable() =
        isBnplActive() && !isRideBnplCredit() && isBnplSufficient() && !isTaraSelected() && !hasReminder()

    fun RideAndPaymentSetting.isSelectableSettlement() =
        isBnplActive() &&
            !hasReminder() &&
            hasDebt() &&
            !isTaraSelected() &&
            isThresholdCoveringShare()

    /**
     * A missing contract or threshold counts as not covering. The check is inclusive: a threshold
     * of 50000 covers a share of 50000.
     */
    fun RideAndPaymentSetting.isThresholdCoveringShare() =
        paymentSetting.bnplInfo.contract?.threshold?.let {
            it >= passengerShare
        } ?: false

    fun RideAndPaymentSetting.isEligibleSelectableSettlement() =
        isBnplActive() &&
            hasReminder() &&
            hasDebt() &&
            paymentSetting.bnplInfo.isEligible &&
            !isTaraSelected() &&
            isThresholdCoveringShare()

    /**
     * Only whether a reminder exists matters, not its content.
     */
    fun RideAndPaymentSetting.hasReminder() =
        paymentSetting.bnplInfo.contract?.recharge?.reminder != null

    /**
     * A missing contract or debt is treated as zero, and only strictly positive debt counts.
     */
    fun RideAndPaymentSetting.hasDebt() =
        (paymentSetting.bnplInfo.contract?.debt ?: 0L) > 0L

    fun RideAndPaymentSetting.isBnplSufficient() =
        paymentSetting.isBNPLSufficient(passengerShare)

    fun RideAndPaymentSetting.isBnplActive() =
        paymentSetting.bnplIsActive

    fun RideAndPaymentSetting.isRideBnplCredit() =
        ridePaymentMethod == PaymentMethod.Credit &&
            rideWalletType == WalletType.BNPL

    fun RideAndPaymentSetting.isTaraSelected() =
        getRidePaymentTaraStatus.execute(this) == PaymentOption.Selected
}
