/*
 * Shows the driver picture inside a dialog window and sets how strongly that window dims what lies
 * behind it, using the theme's dark overlay alpha.
 */
package driverpicture

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import app.theme2.GalrotixTheme

@Composable
fun DriverPictureDialog(imageUrl: String, modifier: Modifier = Modifier, onCloseClicked: () -> Unit) {
    val view = LocalView.current
    // Inside a Compose dialog, the view's parent provides the dialog window. If the parent is
    // anything else, the safe cast gives null and the dim amount is left unchanged.
    val parent = view.parent

    (parent as? DialogWindowProvider)?.window?.setDimAmount(GalrotixTheme.colors.surface.overlayDark.alpha)
    DriverPictureContent(imageUrl, modifier, onCloseClicked)
}
