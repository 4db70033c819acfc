/*
 * Shows a full-screen layer with a remote picture clipped to a 240dp circle and a close button in
 * the top-end corner. Both a tap on the backdrop and the close button call onCloseClicked. The
 * picture box has its own no-ripple click modifier. In Compose the innermost clickable takes the
 * tap, so touching the picture does not reach the backdrop's close handler.
 */
package driverpicture

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.RemoteImage
import app.designsystem.extension.clickableWithNoRipple
import app.theme2.GalrotixTheme
import app.text3.toPx
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.shared.R

@Composable
fun DriverPictureContent(imageUrl: String, modifier: Modifier = Modifier, onCloseClicked: () -> Unit) {
    // The outer box fills the whole area and acts as a tap-anywhere-to-close backdrop. Its
    // children are placed with their own align modifiers.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickableWithNoRipple(onClick = onCloseClicked),
        contentAlignment = Alignment.TopStart,
    ) {
        // statusBarsPadding comes before the extra padding, so the 12 and 20 offsets are measured
        // from below the status bar rather than from the screen edge.
        GalrotixButton(
            type = ButtonType.Elevated,
            size = ImageSize.Medium,
            content = ButtonContent.Circle(icon = GalrotixTheme.icons.outlined.cross),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(top = GalrotixTheme.paddings.padding12, end = GalrotixTheme.paddings.padding20),
            onClick = onCloseClicked,
            contentDescription = stringResource(R.string.close_content_description),
        )

        // Sits 160dp from the top, centred horizontally. The clip is applied before the click
        // modifier, so the circle shape bounds the drawn image.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 160.dp)
                .size(size = 240.dp)
                .clip(shape = GalrotixTheme.shapes.circle)
                .clickableWithNoRipple(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The request size comes from the same 240dp as the box, so the loaded image matches
            // the circle it fills.
            RemoteImage(
                imageModel = { imageUrl },
                options = ImageOptions(
                    requestSize = IntSize(
                        width = 240.dp.toPx().toInt(),
                        height = 240.dp.toPx().toInt(),
                    ),
                ),
            )
        }
    }
}
