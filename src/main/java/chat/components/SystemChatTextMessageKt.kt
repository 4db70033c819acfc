/*
 * Renders a system chat line as centered, full-width small body text in the tertiary content
 * color, with vertical padding from the theme.
 */
package chat.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme2.GalrotixTheme

/**
 * fillMaxWidth is applied after the caller's modifier, so TextAlign.Center centers within the full
 * available width.
 */
@Composable
fun SystemChatTextMessage(text: String, modifier: Modifier = Modifier) = Text(
    text = text,
    modifier = modifier
        .fillMaxWidth()
        .padding(vertical = GalrotixTheme.paddings.padding8),
    color = GalrotixTheme.colors.content.tertiary,
    textAlign = TextAlign.Center,
    style = GalrotixTheme.typography.body.small
)
