package ridepreview.mapper

import app.ride.ui.RidePreviewTopBanner
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewTopBannerDto

/**
 * A null dialog leaves the banner without one. Title, image and gradient colors pass through
 * unchanged.
 */
fun RidePreviewTopBannerDto.toRidePreviewTopBanner() :  RidePreviewTopBanner {
    return  RidePreviewTopBanner(
        title = title,
        imageUrl = imageUrl,
        backgroundGradientStartColor = backgroundGradientStartColor,
        backgroundGradientEndColor = backgroundGradientEndColor,
        dialog = dialog?.toRidePreviewTopBannerDialog()
    )
}
