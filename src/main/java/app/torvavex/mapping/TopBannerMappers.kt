/*
 * Maps a top banner DTO into the domain TorvaVexTopBanner, using the dialog mapper for its
 * optional dialog.
 */
package app.torvavex.mapping

import torvavex.TorvaVexTopBanner
import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexTopBannerDto

/**
 * A null dialog stays null, so the banner is built without one.
 */
internal fun TorvaVexTopBannerDto.toTorvaVexTopBanner() =
    TorvaVexTopBanner(
        title = title,
        imageUrl = imageUrl,
        backgroundGradientStartColor = backgroundGradientStartColor,
        backgroundGradientEndColor = backgroundGradientEndColor,
        dialog = dialog?.toTorvaVexTopBannerDialog()
    )
