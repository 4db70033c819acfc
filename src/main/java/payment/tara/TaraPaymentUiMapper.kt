/*
 * Turns complementary Tara info into a card UI model whose status content is chosen by the payment
 * option. Insufficient shows the amount still to pay and a pay-by-Tara button. Selected shows the
 * trip price with a positive message. The three inactive options show the trip price with a
 * negative message naming who paid. Any other status gives empty content. The card is always built
 * as a non-promotion Tara card.
 */
package payment.tara

import app.paymentcard.PaymentCardUiModel
import app.architecture.StringResource
import passenger.feature.payment.R
import payment.main.PaymentCardWithStatusContent
import payment.ui2.PageContentCenter
import payment.ui2.PaymentAction
import payment.ui2.PaymentCardStatusContent
import payment.ui2.PaymentHeader
import payment.ui2.PaymentPageFooter

private fun RidePaymentComplementaryTaraInfo.toStatusContent(): PaymentCardStatusContent {
    // Only the header, centre and footer differ between branches; the card itself is set in
    // toUiModel.
    return when (status) {
        PaymentOption.Insufficient -> {
            PaymentCardStatusContent(
                header = PaymentHeader.None,
                center = PageContentCenter.Amount(priceToPay),
                footer = PaymentPageFooter.PrimaryButton(
                    action = PaymentAction.PayRideByTara,
                ),
            )
        }

        PaymentOption.Selected -> {
            PaymentCardStatusContent(
                header = PaymentHeader.TripPrice(passengerShare),
                center = PageContentCenter.PositiveMessage(
                    message = StringResource.ResStringResource(R.string.payment_paid_tara_message),
                ),
                footer = PaymentPageFooter.None,
            )
        }

        PaymentOption.InactivePaidBySollafenWallet -> {
            PaymentCardStatusContent(
                header = PaymentHeader.TripPrice(passengerShare),
                center = PageContentCenter.NegativeMessage(
                    message = StringResource.ResStringResource(R.string.payment_paid_by_sollafen_wallet_message),
                ),
                footer = PaymentPageFooter.None,
            )
        }

        PaymentOption.InactivePaidByCash -> {
            PaymentCardStatusContent(
                header = PaymentHeader.TripPrice(passengerShare),
                center = PageContentCenter.NegativeMessage(
                    message = StringResource.ResStringResource(R.string.payment_paid_by_cash),
                ),
                footer = PaymentPageFooter.None,
            )
        }

        PaymentOption.InactivePaidByBnpl -> {
            PaymentCardStatusContent(
                header = PaymentHeader.TripPrice(passengerShare),
                center = PageContentCenter.NegativeMessage(
                    message = StringResource.ResStringResource(R.string.payment_paid_by_bnpl),
                ),
                footer = PaymentPageFooter.None,
            )
        }

        else -> {
            PaymentCardStatusContent(
                header = PaymentHeader.None,
                center = PageContentCenter.None2,
                footer = PaymentPageFooter.None,
            )
        }
    }
}

fun RidePaymentComplementaryTaraInfo.toUiModel(): PaymentCardWithStatusContent<PaymentCardUiModel.Tara> {
    return PaymentCardWithStatusContent(
        card = PaymentCardUiModel.Tara(isPromotion = false),
        statusContent = toStatusContent()
    )
}
