/*
 * Shows a one-line status label inside a row that animates its own size changes over 800 ms. When
 * the label is hidden, the row stays in the layout but has no children, so it shrinks smoothly
 * instead of disappearing at once.
 */
package app.ui.walkingfab

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme2.GalrotixTheme as AppTheme2

@Composable
fun WalkingStatusHint(text: String, isVisible: Boolean) {
    val paddings = AppTheme2.paddings
    Row(
        modifier = Modifier.animateContentSize(animationSpec = tween(800)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The early return leaves the Row empty, which lets animateContentSize shrink it to
        // nothing; setting isVisible back to true grows it over the same 800 ms.
        if (!isVisible) return@Row

        // weight with fill = false lets the text be narrower than the row but never wider, so long
        // text is cut off with an ellipsis on its single line.
        Text(
            modifier = Modifier
                .padding(start = paddings.padding8, end = paddings.padding16)
                .weight(1f, fill = false),
            text = text,
            style = AppTheme2.typography.label.small,
            color = AppTheme2.colors.content.primary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
