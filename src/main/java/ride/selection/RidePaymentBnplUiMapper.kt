/*
 * Turns a ride's BNPL payment info into the status content shown under the BNPL payment card.
 * Every builder below has the same shape: a trip-price header holding passengerShare, a center
 * message chosen by state, and a footer action. toBnplState picks a builder from the selection
 * status, and toTransactionAction picks a footer from a transaction's outcome. toUiModel joins the
 * two, and a present transaction state replaces the selection content. The card itself shows the
 * contract balance, and a missing balance is shown as zero.
 */
package ride.selection

import app.paymentcard.PaymentCardUiModel
import app.architecture.StringResource.ResStringResource
import app.util.orZero
import bnpl2.BNPLTransactionState as BnplTransactionState
import passenger.feature.payment.R
import payment.main.PaymentCardWithStatusContent
import payment.ui2.PageContentCenter
import payment.ui2.PaymentAction
import payment.ui2.PaymentCardStatusContent
import payment.ui2.PaymentHeader
import payment.ui2.PaymentPageFooter

/**
 * This is the only selection builder with a secondary footer, and it offers the same switch back
 * to cash that a successful transaction does.
 */
fun selectedItem(it: RidePaymentComplementaryBnplInfo) = PaymentCardStatusContent(
    header = PaymentHeader.TripPrice(it.passengerShare),
    center = PageContentCenter.PositiveMessage(ResStringResource(R.string.payment_selected_bnpl_message)),
    footer = PaymentPageFooter.SecondaryButton(PaymentAction.ChangePaymentMethodToCash)
)

/**
 * Pairs a swappable center with a primary button to BNPL, which is the same action a failed
 * transaction with sufficient funds offers.
 */
fun selectableItem(it: RidePaymentComplementaryBnplInfo) = PaymentCardStatusContent(
    header = PaymentHeader.TripPrice(it.passengerShare),
    center = PageContentCenter.Swappable(ResStringResource(R.string.payment_selectable_bnpl_wallet_message)),
    footer = PaymentPageFooter.PrimaryButton(PaymentAction.ChangePaymentMethodToBnpl)
)

/**
 * Like notEligibleIndebtedItem, optionalSettlementItem, nonSelectableAfterDeadlineItem and
 * indebtedInsufficientThresholdItem, this pairs a negative message with the SettleBnpl primary
 * button. These five builders differ only in their string resource.
 */
fun selectableSettlementItem(it: RidePaymentComplementaryBnplInfo) =
    PaymentCardStatusContent(
        header = PaymentHeader.TripPrice(it.passengerShare),
        center = PageContentCenter.NegativeMessage(ResStringResource(R.string.payment_insufficient_selected_bnpl_message)),
        footer = PaymentPageFooter.PrimaryButton(PaymentAction.SettleBnpl)
    )

/**
 * No action, because the ride is already being paid through Tara.
 */
fun paidByTaraItem(it: RidePaymentComplementaryBnplInfo) = PaymentCardStatusContent(
    header = PaymentHeader.TripPrice(it.passengerShare),
    center = PageContentCenter.PositiveMessage(ResStringResource(R.string.payment_paid_tara_message)),
    footer = PaymentPageFooter.None
)

/**
 * Reached from SelectionState.NotEligibleSettlement in toBnplState, so a status that cannot select
 * BNPL still gets a way to settle.
 */
fun notEligibleIndebtedItem(it: RidePaymentComplementaryBnplInfo) = PaymentCardStatusContent(
    header = PaymentHeader.TripPrice(it.passengerShare),
    center = PageContentCenter.NegativeMessage(ResStringResource(R.string.not_eligible_indebted_bnpl_message)),
    footer = PaymentPageFooter.PrimaryButton(PaymentAction.SettleBnpl)
)

fun optionalSettlementItem(it: RidePaymentComplementaryBnplInfo) = PaymentCardStatusContent(
    header = PaymentHeader.TripPrice(it.passengerShare),
    center = PageContentCenter.NegativeMessage(ResStringResource(R.string.payment_non_selectable_optional_settlement_bnpl_content)),
    footer = PaymentPageFooter.PrimaryButton(PaymentAction.SettleBnpl)
)

fun nonSelectableAfterDeadlineItem(it: RidePaymentComplementaryBnplInfo) =
    PaymentCardStatusContent(
        header = PaymentHeader.TripPrice(it.passengerShare),
        center = PageContentCenter.NegativeMessage(ResStringResource(R.string.payment_insufficient_non_selectable_after_deadline_bnpl)),
        footer = PaymentPageFooter.PrimaryButton(PaymentAction.SettleBnpl)
    )

/**
 * settledInsufficientThresholdItem shares this negative message style but has no settle button.
 */
fun indebtedInsufficientThresholdItem(it: RidePaymentComplementaryBnplInfo) =
    PaymentCardStatusContent(
        header = PaymentHeader.TripPrice(it.passengerShare),
        center = PageContentCenter.NegativeMessage(ResStringResource(R.string.payment_indebted_insufficient_threshold_state_message)),
        footer = PaymentPageFooter.PrimaryButton(PaymentAction.SettleBnpl)
    )

/**
 * No settle action: this state is only produced when there is no debt.
 */
fun settledInsufficientThresholdItem(it: RidePaymentComplementaryBnplInfo) =
    PaymentCardStatusContent(
        header = PaymentHeader.TripPrice(it.passengerShare),
        center = PageContentCenter.NegativeMessage(ResStringResource(R.string.payment_settled_threshold_state_message)),
        footer = PaymentPageFooter.None
    )

/**
 * This is a when expression with no else branch, so every new SelectionState value needs its own
 * branch here to compile.
 */
fun RidePaymentComplementaryBnplInfo.toBnplState() =
    when (this.status) {
        SelectionState.Selected -> selectedItem(this)

        SelectionState.Selectable -> selectableItem(this)

        SelectionState.PaidByTara -> paidByTaraItem(this)

        SelectionState.OptionalSettlement -> optionalSettlementItem(this)

        // Builder names do not always match the state names, so trace a state through this table
        // rather than by its name.
        SelectionState.NotEligibleSettlement -> notEligibleIndebtedItem(this)

        SelectionState.SelectableSettlement -> selectableSettlementItem(this)

        // NotSelectableSettlement is shown with the after-deadline message.
        SelectionState.NotSelectableSettlement -> nonSelectableAfterDeadlineItem(this)

        SelectionState.IndebtedInsufficientThresholdSettlement -> indebtedInsufficientThresholdItem(this)

        SelectionState.SettledInsufficientThresholdSettlement -> settledInsufficientThresholdItem(this)
    }

/**
 * Success offers switching back to cash. Failed offers a retry on BNPL only when hasSufficient is
 * true, and otherwise returns null. Any other status has no action.
 */
fun BnplTransactionState.toTransactionAction() = when (bnplTransactionStatus) {
    BnplTransactionState.BnplTransactionStatus.Success ->
        PaymentPageFooter.SecondaryButton(PaymentAction.ChangePaymentMethodToCash)

    // hasSufficient is read from the transaction state itself, and the balance in
    // RidePaymentComplementaryBnplInfo plays no part in this choice.
    BnplTransactionState.BnplTransactionStatus.Failed ->
        if (hasSufficient) {
            PaymentPageFooter.PrimaryButton(PaymentAction.ChangePaymentMethodToBnpl)
        } else {
            // toUiModel replaces this null with PaymentPageFooter.None.
            null
        }

    else -> PaymentPageFooter.None
}

/**
 * A known transaction state takes precedence over the selection-state content. toBnplState is used
 * only when bnplTransactionState is null.
 */
fun RidePaymentComplementaryBnplInfo.toUiModel(
    bnplTransactionState: BnplTransactionState?,
    iconUrl: String?
) = PaymentCardWithStatusContent(
    card = PaymentCardUiModel.Bnpl(
        balanceValue = balance.orZero(),
        false,
        iconUrl = iconUrl
    ),
    statusContent = bnplTransactionState?.let {
        // Example: a Failed transaction with hasSufficient false gets a null action, which the
        // elvis below turns into PaymentPageFooter.None. The card then shows the transaction
        // message with no button, while the header still shows passengerShare.
        PaymentCardStatusContent(
            header = PaymentHeader.TripPrice(passengerShare),
            center = PageContentCenter.BNPLTransactionStateMessage(it),
            footer = it.toTransactionAction() ?: PaymentPageFooter.None
        )
    }
        ?: this.toBnplState()
)
