/*
 * Copies a top banner dialog DTO field by field into the domain TorvaVexTopBannerDialog.
 */
package app.torvavex.mapping

import torvavex.TorvaVexTopBannerDialog
import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexTopBannerDialogDto

internal fun TorvaVexTopBannerDialogDto.toTorvaVexTopBannerDialog() =
    TorvaVexTopBannerDialog(
        imageUrl = imageUrl,
        title = title,
        description = description,
        buttonText = buttonText
    )
