/*
 * Holds an original price string with an optional discount attached to it.
 */
package promo.ui

import androidx.compose.runtime.Immutable

@Immutable
data class PromoPrice(
    val original: String,
    val discount: PromoDiscount?,
)
