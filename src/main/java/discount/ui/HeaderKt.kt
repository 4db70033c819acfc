/*
 * Draws a header made of a grabber, a 60 dp remote image, a centered title and description, and a
 * thin divider, separated by theme spacers. The composables are emitted straight into the caller's
 * layout with no container of their own, so the caller's layout decides how they stack and align.
 */
package discount.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.RemoteImage
import app.theme2.GalrotixTheme
import designsystem.components.Grabber
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider

@Composable
fun Header(
    title: String,
    description: String,
    image: String,
) {
    Grabber()
    Spacer(Modifier.height(GalrotixTheme.paddings.padding12))
    // The image source is supplied as a lambda that returns the given string, and FillWidth is
    // chosen as the content scale inside the 60 dp square.
    RemoteImage(
        imageModel = { image },
        modifier = Modifier.size(60.dp),
        options =
            ImageOptions(
                contentScale = ContentScale2.FillWidth,
            ),
    )
    Spacer(Modifier.height(GalrotixTheme.paddings.padding2))
    // Title and description share padding16 on each side plus fillMaxWidth, so centered text wraps
    // within the padded width; only their typography and content colour differ.
    Text(
        modifier =
            Modifier
                .padding(horizontal = GalrotixTheme.paddings.padding16)
                .fillMaxWidth(),
        text = title,
        style = GalrotixTheme.typography.headline.small.copy(color = GalrotixTheme.colors.content.primary),
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(GalrotixTheme.paddings.padding2))
    Text(
        modifier =
            Modifier
                .padding(horizontal = GalrotixTheme.paddings.padding16)
                .fillMaxWidth(),
        text = description,
        style = GalrotixTheme.typography.body.medium.copy(color = GalrotixTheme.colors.content.tertiary),
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(GalrotixTheme.paddings.padding12))
    // Both paddings of the divider are turned off, so it sits directly under the padding12 gap
    // with no extra inset or vertical space of its own.
    GalrotixDivider(DividerType.Thin(horizontalPadding = false, verticalPadding = false))
}
