package app.ui.preview

import androidx.compose.ui.graphics.Color

/**
 * Either gradient colour, the image or the dialog may be null.
 */
data class TorvaVexTopBannerUiModel(
    val title: String,
    val imageUrl: String?,
    val backgroundGradientStartColor: Color?,
    val backgroundGradientEndColor: Color?,
    val dialog: TorvaVexTopBannerDialogUiModel?
)
