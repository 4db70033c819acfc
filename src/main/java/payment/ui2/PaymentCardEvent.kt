/*
 * Events from the payment card; one carries a nullable top-up amount.
 */
package payment.ui2

sealed interface PaymentCardEvent {
    data class OnTopUpChange(
        val topUpAmount: Int?
    ) : PaymentCardEvent
}
