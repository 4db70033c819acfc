package app.ui.preview

import compose.extension.toComposeColorOrNull
import torvavex.TorvaVexTopBanner
import torvavex.TorvaVexTopBannerDialog

/**
 * The same mapping as TorvaVexTopBannerMapper, for the banner held in the ride preview view
 * model's state.
 */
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
