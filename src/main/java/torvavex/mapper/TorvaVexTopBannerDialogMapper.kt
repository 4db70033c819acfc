package torvavex.mapper

import app.ride.ui.TorvaVexTopBannerDialog as TorvaVexTopBanner2
import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexTopBannerDialogDto

/**
 * Plain field copy into TorvaVexTopBanner2, the dialog model that TorvaVexTopBanner holds.
 */
fun TorvaVexTopBannerDialogDto.toTorvaVexTopBannerDialog() :  TorvaVexTopBanner2 {
    return  TorvaVexTopBanner2(
        imageUrl = imageUrl,
        title = title,
        description = description,
        buttonText = buttonText
    )
}
