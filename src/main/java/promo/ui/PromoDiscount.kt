/*
 * Holds a promo discount's title text with an optional description line.
 */
package promo.ui

import androidx.compose.runtime.Immutable

@Immutable
data class PromoDiscount(
    val title: String,
    val description: String?,
)
