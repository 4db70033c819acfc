/*
 * Holds an optional title and an optional price shown for a promo.
 */
package promo.ui

import androidx.compose.runtime.Immutable

@Immutable
data class PromoInfo(
    val title: String?,
    val price: PromoPrice?,
)
