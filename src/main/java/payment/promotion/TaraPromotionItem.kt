package payment.promotion

import app.paymentcard.PaymentCardUiModel
import payment.main.PaymentCardWithStatusContent
import payment.ui2.PaymentAction
import payment.ui2.PaymentCardStatusContent
import payment.ui2.PaymentHeader
import payment.ui2.PaymentPageFooter

/**
 * The Tara promotion card shown to an eligible passenger whose Tara wallet is not registered.
 */
data object TaraPromotionItem : PromotionComplementaryInfo

/**
 * The promotion form of the Tara card hides its settings button; its page offers activating Tara.
 */
fun TaraPromotionItem.toUiModel(): PaymentCardWithStatusContent<PaymentCardUiModel> =
    PaymentCardWithStatusContent(
        card = PaymentCardUiModel.Tara(isPromotion = true),
        statusContent = PaymentCardStatusContent(
            header = PaymentHeader.None,
            footer = PaymentPageFooter.PrimaryButton(PaymentAction.ActivateTara)
        )
    )
