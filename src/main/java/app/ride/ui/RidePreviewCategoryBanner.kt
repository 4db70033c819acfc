package app.ride.ui

import androidx.compose.runtime.Stable

/**
 * Equality compares title, description and image URL together.
 */
@Stable
data class RidePreviewCategoryBanner(
    val title: String,
    val description: String,
    val imageUrl: String
)
