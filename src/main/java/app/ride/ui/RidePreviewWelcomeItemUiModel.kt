/*
 * One welcome item's title, description and image URL, all required.
 */
package app.ride.ui

import androidx.compose.runtime.Stable

@Stable
data class RidePreviewWelcomeItemUiModel(
    val title: String,
    val description: String,
    val imageUrl: String,
)
