/*
 * Pairs a pickup location with its prices, kept as an ImmutableList to suit @Stable, and an
 * optional ETA.
 */
package torvavex

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList
import ripple.core.GeoLocation

@Stable
data class PickUpSuggestionsUiModel(
    val location: GeoLocation,
    val prices: ImmutableList<TorvaVexServicePriceUiModel>,
    val eta: Int?
)
