package app.ui.preview

import androidx.compose.ui.graphics.Color

/**
 * Either gradient colour, the image or the dialog may be null.
 */
data class RidePreviewTopBannerUiModel(
    val title: String,
    val imageUrl: String?,
    val backgroundGradientStartColor: Color?,
    val backgroundGradientEndColor: Color?,
    val dialog: RidePreviewTopBannerDialogUiModel?
)
