/*
 * Draws a header row at least 54 dp tall, with the title centered and a small ghost close button
 * pinned to the end edge. Tapping the button calls onCloseClicked.
 */
package app.designsystem.headline

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.theme2.contentPrimary
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.compose.designsystem.R

@Composable
fun GalrotixHeadline(
    title:String,
    modifier:Modifier = Modifier,
    onCloseClicked:()->Unit,
) {
    // The heightIn minimum keeps short titles at a steady row height, but the row can grow taller.
    // Both children set their own align, so the TopStart content alignment does not place either
    // of them.
    Box(modifier = modifier.heightIn(min = 54.dp), contentAlignment = Alignment.TopStart) {
        // The title is centered across the whole Box width, not in the space left beside the
        // button.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            style = GalrotixTheme.typography.label.medium.contentPrimary,
        )
        // The button's accessibility label comes from a string resource, so it follows the app
        // locale.
        GalrotixButton(
            type = ButtonType.Ghost,
            size = ImageSize.Small,
            content = ButtonContent.Circle(icon = GalrotixTheme.icons.outlined.cross),
            onClick = onCloseClicked,
            contentDescription = stringResource(id = R.string.close_content_description),
            modifier = Modifier.align(Alignment.CenterEnd)
        )
    }
}
