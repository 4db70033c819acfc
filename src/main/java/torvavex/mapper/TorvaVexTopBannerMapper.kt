package torvavex.mapper

import app.ride.ui.TorvaVexTopBanner
import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexTopBannerDto

/**
 * A null dialog leaves the banner without one. Title, image and gradient colors pass through
 * unchanged.
 */
fun TorvaVexTopBannerDto.toTorvaVexTopBanner() :  TorvaVexTopBanner {
    return  TorvaVexTopBanner(
        title = title,
        imageUrl = imageUrl,
        backgroundGradientStartColor = backgroundGradientStartColor,
        backgroundGradientEndColor = backgroundGradientEndColor,
        dialog = dialog?.toTorvaVexTopBannerDialog()
    )
}
