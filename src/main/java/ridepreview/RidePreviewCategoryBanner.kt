/*
 * Holds the title, description and image URL for a category's optional banner.
 */
package ridepreview

import androidx.compose.runtime.Stable

@Stable
data class RidePreviewCategoryBanner(
    val title: String,
    val description: String,
    val imageUrl: String
)
