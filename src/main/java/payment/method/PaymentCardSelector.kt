/*
 * Among active cards, picks the first selected one, else the first selectable, else the first
 * available. Otherwise it falls back to the first card of any kind, or null for an empty list.
 */
package payment.method

class PaymentCardSelector {

    fun execute(paymentCards: List<PaymentCard>): PaymentCard? {

        val activePaymentCards = paymentCards.filterIsInstance<PaymentCard.Active>()

        return activePaymentCards.firstOrNull { it.complementaryInfo.status.isSelected() }
            ?: activePaymentCards.firstOrNull { it.complementaryInfo.status.isSelectable() }
            ?: activePaymentCards.firstOrNull { it.complementaryInfo.status.isAvailable() }
            ?: paymentCards.firstOrNull()
    }
}
