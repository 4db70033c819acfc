package app.preview3

import androidx.compose.runtime.Stable

/**
 * All three fields are non-null, so a banner is either complete or absent.
 */
@Stable
data class RidePreviewCategoryBannerUiModel(
    val title: String,
    val description: String,
    val imageUrl: String,
)
