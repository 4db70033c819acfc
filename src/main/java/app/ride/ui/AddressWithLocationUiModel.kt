/*
 * Holds an address string together with its coordinates, marked stable for Compose.
 */
package app.ride.ui

import androidx.compose.runtime.Stable
import app.preview3.CoordinatesUiModel

@Stable
data class AddressWithLocationUiModel(
    val address: String,
    val location: CoordinatesUiModel,
)
