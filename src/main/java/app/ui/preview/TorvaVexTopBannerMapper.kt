package app.ui.preview

import app.ride.ui.TorvaVexTopBanner
import app.ride.ui.TorvaVexTopBannerDialog
import compose.extension.toComposeColorOrNull

fun TorvaVexTopBannerDialog.toTorvaVexTopBannerDialogUiModel(): TorvaVexTopBannerDialogUiModel {
    return TorvaVexTopBannerDialogUiModel(
        imageUrl = imageUrl,
        title = title,
        description = description,
        buttonText = buttonText
    )
}

fun TorvaVexTopBanner.toTorvaVexTopBannerUiModel(): TorvaVexTopBannerUiModel {
    return TorvaVexTopBannerUiModel(
        title = title,
        imageUrl = imageUrl,
        backgroundGradientStartColor = backgroundGradientStartColor.toComposeColorOrNull(),
        backgroundGradientEndColor = backgroundGradientEndColor.toComposeColorOrNull(),
        dialog = dialog?.toTorvaVexTopBannerDialogUiModel()
    )
}
