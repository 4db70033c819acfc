/*
 * Same banner and dialog conversion for the app.ride.ui types; these functions share names with
 * the ridepreview ones in this package, and the receiver's type decides which one runs.
 */
package app.ui.preview

import app.ride.ui.RidePreviewTopBanner
import app.ride.ui.RidePreviewTopBannerDialog
import compose.extension.toComposeColorOrNull

fun RidePreviewTopBannerDialog.toRidePreviewTopBannerDialogUiModel(): RidePreviewTopBannerDialogUiModel {
    return RidePreviewTopBannerDialogUiModel(
        imageUrl = imageUrl,
        title = title,
        description = description,
        buttonText = buttonText
    )
}

fun RidePreviewTopBanner.toRidePreviewTopBannerUiModel(): RidePreviewTopBannerUiModel {
    // A banner without a dialog keeps a null dialog.
    return RidePreviewTopBannerUiModel(
        title = title,
        imageUrl = imageUrl,
        backgroundGradientStartColor = backgroundGradientStartColor.toComposeColorOrNull(),
        backgroundGradientEndColor = backgroundGradientEndColor.toComposeColorOrNull(),
        dialog = dialog?.toRidePreviewTopBannerDialogUiModel()
    )
}
