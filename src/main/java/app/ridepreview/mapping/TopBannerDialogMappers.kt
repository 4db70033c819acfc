/*
 * Copies a top banner dialog DTO field by field into the domain RidePreviewTopBannerDialog.
 */
package app.ridepreview.mapping

import ridepreview.RidePreviewTopBannerDialog
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewTopBannerDialogDto

internal fun RidePreviewTopBannerDialogDto.toRidePreviewTopBannerDialog() =
    RidePreviewTopBannerDialog(
        imageUrl = imageUrl,
        title = title,
        description = description,
        buttonText = buttonText
    )
