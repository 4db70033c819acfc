/*
 * Holds one suggestion's display text, coordinates and two kind enums; @Immutable lets Compose
 * treat instances as stable.
 */
package promo.ui

import androidx.compose.runtime.Immutable

@Immutable
data class DeliverToSuggestionUiModel(
    val id: String,
    val title: String,
    val shortAddress: String,
    val latitude: Double,
    val longitude: Double,
    val type: SearchPlaceType,
    val iconType: SavedPlaceType,
)
