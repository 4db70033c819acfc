/*
 * Holds one promo item: its id, image URL, info, optional action text and provider.
 */
package promo.ui

import androidx.compose.runtime.Immutable

@Immutable
data class PromoItemUiModel(
    val id: String,
    val imageUrl: String,
    val info: PromoInfo,
    val cta: String?,
    val provider: String
)
