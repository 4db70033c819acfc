/*
 * Holds one welcome item's required title, description and image URL, marked stable for Compose.
 */
package ridepreview

import androidx.compose.runtime.Stable

@Stable
data class RidePreviewWelcomeItemUiModel(
    val title: String,
    val description: String,
    val imageUrl: String,
)
