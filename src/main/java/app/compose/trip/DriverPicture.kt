/*
 * Shows the driver's photo from a URL through RemoteImage, clipped to the theme's pill shape at a
 * given size.
 */
package app.compose.trip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import app.designsystem.extension.RemoteImage
import app.designsystem.extension.resetSemantics
import app.theme2.GalrotixTheme

@Composable
internal fun DriverPicture(
    url: String,
    pictureSize: Dp,
    onClick: (() -> Unit)? = null
) {
    // clickable is chained last; with a null onClick an empty Modifier is added instead, so the
    // image gets no click handling.
    RemoteImage(
        imageModel = { url },
        modifier = Modifier
            .resetSemantics()
            .clip(GalrotixTheme.shapes.pill)
            .size(pictureSize)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
    )
}
