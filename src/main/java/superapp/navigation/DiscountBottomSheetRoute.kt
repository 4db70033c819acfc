/*
 * Shows a bottom sheet for one discount and copies a code badge's code to the clipboard when its
 * action is tapped. The route reads the discount from the previous back-stack entry under the
 * "discount" key and wraps the sheet in a shadowed, rounded box. Each action is forwarded to
 * onDiscountAction, which reacts only to code badges and hands the code to copyToClipboard.
 * copyToClipboard then sets the clipboard text and shows a success toast.
 */
package superapp.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.theme.BadgeState
import app.theme2.GalrotixTheme as AppTheme2
import discountcenter.ui.DiscountBottomSheet
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.BaseDiscount
import ui.snackbar.ToastController

/**
 * The toast controller is held as a Lazy, so building the route does not resolve it. It is
 * resolved only when a copy actually happens.
 */
class DiscountBottomSheetRoute(
    private val navController: NavHostController,
    private val clipboardManager: ClipboardManager,
    private val toastController: Lazy<ToastController>,
    private val copiedMessage: String,
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The screen that navigated here stores the discount on its own entry's savedStateHandle.
        // If there is no previous entry, or nothing is stored under "discount", the value is null
        // and null is passed to the sheet.
        val discount =
            navController.previousBackStackEntry?.savedStateHandle?.get<BaseDiscount?>("discount")
        // Modifier order matters here. The shadow comes before the clip and uses clip = false, so
        // it is drawn outside the rounded shape; clipping first would cut it off. The background
        // comes after the clip, so the fill follows the rounded corners.
        val modifier = Modifier
            .fillMaxWidth()
            .shadow(elevation = 16.dp, shape = AppTheme2.shapes.bottomSheet, clip = false)
            .clip(AppTheme2.shapes.bottomSheet)
            .background(AppTheme2.colors.surface.primary)
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            DiscountBottomSheet(
                discount = discount,
                onActionClick = { action ->
                    onDiscountAction(clipboardManager, toastController, copiedMessage, action)
                }
            )
        }
    }

    companion object {
        /**
         * Any BadgeState other than CodeBadge is ignored, with no copy and no toast. All
         * dependencies are passed in as parameters, so this can be called without a route
         * instance.
         */
        fun onDiscountAction(
            clipboardManager: ClipboardManager,
            toastController: Lazy<ToastController>,
            copiedMessage: String,
            action: BadgeState,
        ): Unit {
            if (action is BadgeState.CodeBadge) {
                copyToClipboard(
                    clipboard = clipboardManager,
                    text = action.code,
                    toastController = toastController,
                    message = copiedMessage
                )
            }
        }
    }
}

/**
 * Puts the text on the clipboard, then shows the message; the Lazy toast controller is resolved
 * only here, after the copy.
 */
private fun copyToClipboard(
    clipboard: ClipboardManager,
    text: String,
    toastController: Lazy<ToastController>,
    message: String,
) {
    clipboard.setText(AnnotatedString(text))
    toastController.value.success(message)
}
