/*
 * Models a payment card as either an active method or a promotion, each keyed by a PaymentMethod.
 */
package payment.method

import payment.promotion.PromotionComplementaryInfo

sealed class PaymentCard() {

    abstract val key: PaymentMethod
    abstract val complementaryInfo: PaymentItem
    abstract val iconUrl: String?

    data class Active(
        override val key: PaymentMethod,
        override val complementaryInfo: PaymentMethodItem,
        override val iconUrl: String? = null,
    ) : PaymentCard()

    data class Promotion(
        override val key: PaymentMethod,
        override val complementaryInfo: PromotionComplementaryInfo,
    ) : PaymentCard() {
        // This is mutable and declared outside the constructor, so equals and hashCode ignore it.
        override var iconUrl: String? = null
    }
}
