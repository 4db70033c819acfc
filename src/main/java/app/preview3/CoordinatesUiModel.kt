/*
 * Holds one latitude and longitude pair as an immutable, Compose-stable value.
 */
package app.preview3

import androidx.compose.runtime.Stable

@Stable
data class CoordinatesUiModel(
    val latitude: Double,
    val longitude: Double,
)
