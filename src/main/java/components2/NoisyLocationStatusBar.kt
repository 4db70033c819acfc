package components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.shapes.CalbevanTheme

/**
 * The bar shown under the status bar while the location status is noisy: one centred line of
 * text on the given background colour.
 */
@Composable
fun NoisyLocationStatusBar(
    backgroundColor: Color,
    contentColor: Color,
    text: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .background(backgroundColor)
            .padding(horizontal = CalbevanTheme.paddings.p8, vertical = CalbevanTheme.paddings.p4),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = contentColor,
            style = CalbevanTheme.typography.label.small,
            textAlign = TextAlign.Center,
        )
    }
}
