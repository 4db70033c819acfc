package app.favorite.bottomsheet

import androidx.compose.runtime.Composable
import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig

/**
 * Header of the add-favorite sheet: the title (empty while none is given) and a close button that
 * calls onCloseButtonPressed.
 */
@Composable
internal fun SelectFavoriteBottomSheetHeader(
    title: String?,
    onCloseButtonPressed: () -> Unit,
) {
    GalrotixSheetHeader(
        config = GalrotixSheetHeaderConfig(
            title = title.orEmpty(),
            hasGrabber = false,
        ),
        onDismissButtonClicked = onCloseButtonPressed,
    )
}
