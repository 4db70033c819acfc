package app.subscription

/**
 * The price of a price lock. discount is an amount off, not a percentage; finalPrice is what the
 * passenger pays and never goes below zero.
 */
data class Fee(
    val amount: Long,
    val discount: Long?,
) {
    val hasDiscount: Boolean get() = (discount ?: 0L) > 0L

    val finalPrice: Long get() = (amount - (discount ?: 0L)).coerceAtLeast(0L)
}
