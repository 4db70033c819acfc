/*
 * Pairs a payment card model with its status content; out T allows upcasting.
 */
package payment.main

import app.paymentcard.PaymentCardUiModel
import payment.ui2.PaymentCardStatusContent

data class PaymentCardWithStatusContent<out T : PaymentCardUiModel>(
    val card: T,
    val statusContent: PaymentCardStatusContent
)
