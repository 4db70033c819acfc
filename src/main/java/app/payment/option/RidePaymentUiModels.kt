package app.payment.option

import kotlinx.collections.immutable.persistentListOf
import app.paymentcard.PaymentCardUiModel
import app.architecture.StringResource
import app.util.orZero
import passenger.feature.payment.R
import payment.main.PaymentCardWithStatusContent
import payment.ui2.PageContentCenter
import payment.ui2.PaymentAction
import payment.ui2.PaymentCardStatusContent
import payment.ui2.PaymentHeader
import payment.ui2.PaymentPageFooter

/**
 * The second argument is inverted: it is true when direct debit is not active.
 */
fun RidePaymentComplementarySollafenWalletInfo.toUiModel(selectedTopUp: Int?) =
    PaymentCardWithStatusContent(
        card = PaymentCardUiModel.SollafenWallet(
            balanceValue, isDirectDebitActive.not(), hasDirectDebitContract
        ),
        statusContent = this.buildPaymentActionModel(selectedTopUp)
    )


/**
 * This when has no else branch, so every PaymentOptionState needs a case here.
 */
private fun RidePaymentComplementarySollafenWalletInfo.buildPaymentActionModel(selectedTopUp: Int?) =
    when (status) {
        PaymentOptionState.Selected -> PaymentCardStatusContent(
            header = PaymentHeader.TripPrice(passengerShare),
            center = PageContentCenter.PositiveMessage(StringResource.ResStringResource(R.string.payment_selected_sollafen_wallet_message)),
            footer = PaymentPageFooter.SecondaryButton(action = PaymentAction.ChangePaymentMethodToCash)
        )

        // Paid by Tara has no footer action.
        PaymentOptionState.PaidByTara -> PaymentCardStatusContent(
            header = PaymentHeader.TripPrice(passengerShare),
            center = PageContentCenter.PositiveMessage(StringResource.ResStringResource(R.string.payment_paid_tara_message)),
            footer = PaymentPageFooter.None
        )

        PaymentOptionState.Selectable -> PaymentCardStatusContent(
            header = PaymentHeader.TripPrice(passengerShare),
            center = PageContentCenter.Swappable(StringResource.ResStringResource(R.string.payment_selectable_sollafen_wallet_message)),
            footer = PaymentPageFooter.PrimaryButton(action = PaymentAction.ChangePaymentMethodToSollafenWallet)
        )

        // Insufficient hides the price header. The default amount is the shortfall plus the chosen
        // top-up, with null adding zero: priceToPay 20000 and top-up 50000 give 70000.
        // selectedChargeValue stays null unless selectedTopUp equals one of the suggestions.
        PaymentOptionState.Insufficient -> {
            PaymentCardStatusContent(
                header = PaymentHeader.None,
                center = PageContentCenter.Charge(
                    amount = priceToPay + selectedTopUp.orZero(),
                    suggestedTopUps = persistentListOf(*suggestedTopUps.toTypedArray()),
                    selectedTopUp = suggestedTopUps.find { it == selectedTopUp }
                ),
                footer = PaymentPageFooter.PrimaryButton(action = PaymentAction.IncreaseCredit)
            )
        }
    }
