/*
 * Pairs a readable address string with its geographic coordinates for display.
 */
package torvavex

import androidx.compose.runtime.Stable
import ripple.core.GeoLocation

@Stable
data class AddressWithLocationUiModel(
    val address: String,
    val location: GeoLocation
)
