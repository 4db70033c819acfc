/*
 * Turns the ridepreview top banner kept in the view model state into its UI model; text and image
 * fields pass through unchanged, and the dialog is mapped by the function above.
 */
package app.ui.preview

import compose.extension.toComposeColorOrNull
import ridepreview.RidePreviewTopBanner
import ridepreview.RidePreviewTopBannerDialog

/**
 * The same mapping as RidePreviewTopBannerMapper, for the banner held in the ride preview view
 * model's state.
 */
fun RidePreviewTopBannerDialog.toRidePreviewTopBannerDialogUiModel(): RidePreviewTopBannerDialogUiModel {
    return RidePreviewTopBannerDialogUiModel(
        imageUrl = imageUrl,
        title = title,
        description = description,
        buttonText = buttonText
    )
}

fun RidePreviewTopBanner.toRidePreviewTopBannerUiModel(): RidePreviewTopBannerUiModel {
    // Each gradient colour is converted on its own, so one may be null while the other is set.
    return RidePreviewTopBannerUiModel(
        title = title,
        imageUrl = imageUrl,
        backgroundGradientStartColor = backgroundGradientStartColor.toComposeColorOrNull(),
        backgroundGradientEndColor = backgroundGradientEndColor.toComposeColorOrNull(),
        dialog = dialog?.toRidePreviewTopBannerDialogUiModel()
    )
}
