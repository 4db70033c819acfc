/*
 * Pairs a location with service prices and a nullable estimate; @Stable plus ImmutableList let
 * Compose skip unchanged instances.
 */
package app.ride.ui

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList
import app.preview3.CoordinatesUiModel

@Stable
data class PickUpSuggestionsUiModel(
    val location: CoordinatesUiModel,
    val prices: ImmutableList<RidePreviewServicePriceUiModel>,
    val eta: Int?,
)
