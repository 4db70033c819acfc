/*
 * Maps a top banner DTO into the domain RidePreviewTopBanner, using the dialog mapper for its
 * optional dialog.
 */
package app.ridepreview.mapping

import ridepreview.RidePreviewTopBanner
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewTopBannerDto

/**
 * A null dialog stays null, so the banner is built without one.
 */
internal fun RidePreviewTopBannerDto.toRidePreviewTopBanner() =
    RidePreviewTopBanner(
        title = title,
        imageUrl = imageUrl,
        backgroundGradientStartColor = backgroundGradientStartColor,
        backgroundGradientEndColor = backgroundGradientEndColor,
        dialog = dialog?.toRidePreviewTopBannerDialog()
    )
