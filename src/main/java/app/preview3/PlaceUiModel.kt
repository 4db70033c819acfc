/*
 * Pairs short and full address text with the place's coordinates model.
 */
package app.preview3

import androidx.compose.runtime.Stable

@Stable
data class PlaceUiModel(
    val shortAddress: String,
    val address: String,
    val location: CoordinatesUiModel,
)
