package ridepreview.mapper

import app.ride.ui.RidePreviewTopBannerDialog as RidePreviewTopBanner2
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewTopBannerDialogDto

/**
 * Plain field copy into RidePreviewTopBanner2, the dialog model that RidePreviewTopBanner holds.
 */
fun RidePreviewTopBannerDialogDto.toRidePreviewTopBannerDialog() :  RidePreviewTopBanner2 {
    return  RidePreviewTopBanner2(
        imageUrl = imageUrl,
        title = title,
        description = description,
        buttonText = buttonText
    )
}
