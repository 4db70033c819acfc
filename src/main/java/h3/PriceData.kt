/*
 * Holds the amount, unit, size, colour type and strikethrough flag that Price renders.
 */
package h3

data class PriceData(
    val isDisabled: Boolean,
    val size: PriceSize,
    val amount: String,
    val unit: String,
    val type: PriceType = PriceType.Neutral,
    val hasLineThrough: Boolean = false
)
