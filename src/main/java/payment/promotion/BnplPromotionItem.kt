package payment.promotion

import app.paymentcard.PaymentCardUiModel
import payment.main.PaymentCardWithStatusContent
import payment.ui2.PageContentCenter
import payment.ui2.PaymentAction
import payment.ui2.PaymentCardStatusContent
import payment.ui2.PaymentHeader
import payment.ui2.PaymentPageFooter

/**
 * The BNPL promotion card shown to an eligible passenger who has no BNPL contract yet.
 */
data class BnplPromotionItem(
    val title: String,
    val description: String
) : PromotionComplementaryInfo

/**
 * A promotion card has no balance and no card button; its page offers activating BNPL.
 */
fun BnplPromotionItem.toUiModel(): PaymentCardWithStatusContent<PaymentCardUiModel> =
    PaymentCardWithStatusContent(
        card = PaymentCardUiModel.Bnpl(balanceValue = null, isSettleButtonVisible = true),
        statusContent = PaymentCardStatusContent(
            header = PaymentHeader.None,
            center = PageContentCenter.Promotion(title = title, description = description),
            footer = PaymentPageFooter.PrimaryButton(PaymentAction.ActivateBnpl)
        )
    )
