/*
 * Renders one hint line as a horizontal row: an icon drawn by a caller-supplied loader, then the
 * hint text, padded and filled with the theme's background color. The row loads nothing itself.
 * The caller decides how iconUrl becomes an icon, and the loader also receives the text. The
 * preview entry point only hands a lambda to a theme wrapper.
 */
package app.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.textInputPlaceholder

@Composable
fun HintParagraphItem(
    modifier: Modifier = Modifier,
    iconUrl: String,
    iconLoader: @Composable (String, String) -> Unit,
    text: String
) {
    // Padding comes before fillMaxWidth and background, so the 16dp horizontal margins sit outside
    // the colored area.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.background),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 8dp gaps sit on both sides of the icon. The text, measured last, then takes the
        // remaining width and starts at the leading edge.
        Spacer(modifier = Modifier.size(8.dp))

        // The loader receives the text alongside the URL, so it can reuse the text, for example as
        // the image description.
        iconLoader(iconUrl, text)

        Spacer(modifier = Modifier.size(8.dp))

        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = text,
            style = MaterialTheme.typography.textInputPlaceholder,
            textAlign = TextAlign.Start
        )
    }
}

@Composable
fun HintParagraphItemPreview(
) {
    PassengerOldPreviewTheme(LocalNavigation, HintParagraphItemLambdas.hintParagraphItemLambda)
}
