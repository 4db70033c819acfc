package app.ui.preview

/**
 * Dialog carried by a top banner; only the image may be absent.
 */
data class RidePreviewTopBannerDialogUiModel(
    val imageUrl: String?,
    val title: String,
    val description: String,
    val buttonText: String
)
