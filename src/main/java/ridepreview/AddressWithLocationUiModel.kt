/*
 * Pairs a readable address string with its geographic coordinates for display.
 */
package ridepreview

import androidx.compose.runtime.Stable
import app.preview3.CoordinatesUiModel

@Stable
data class AddressWithLocationUiModel(
    val address: String,
    val location: CoordinatesUiModel
)
