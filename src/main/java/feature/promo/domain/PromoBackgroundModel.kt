/*
 * Holds a promotion background's color string and its fill style.
 */
package feature.promo.domain

data class PromoBackgroundModel(
    val color: String,
    val type: FillStyle,
)
