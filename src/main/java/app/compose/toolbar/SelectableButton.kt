/*
 * Draws a flat toolbar button whose selected state switches the content colour to the theme
 * primary and the background to a faint primary tint. The background target goes through animate
 * before it reaches the button. The same textColor is provided as LocalContentColor and passed as
 * the button's contentColor, so the content lambda's children pick it up either way.
 */
package app.compose.toolbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.backgroundSecondary
import app.ui.theme.smallButton
import app.ui.theme.titleTextColor
import compose.extension.animate

@Composable
fun SelectableButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val colors = MaterialTheme.colors
    val textColor = if (selected) {
        colors.primary
    } else {
        colors.titleTextColor
    }

    // Providing LocalContentColor lets text and icons inside content inherit textColor without
    // their own colour.
    CompositionLocalProvider(LocalContentColor provides textColor) {
        // The result of animate, not the raw target colour, becomes the button background.
        val background = animate(
            if (selected) {
                // The selected background is primary at 10% alpha.
                colors.primary.copy(alpha = 0.1f)
            } else {
                colors.backgroundSecondary
            }
        )
        Button(
            onClick = onClick,
            content = { content() },
            modifier = modifier,
            elevation = null,
            shape = MaterialTheme.shapes.smallButton,
            contentPadding = PaddingValues(0.dp),

            colors = ButtonDefaults.buttonColors(
                backgroundColor = background,
                contentColor = textColor,
                disabledBackgroundColor = Color.Black,
                disabledContentColor = Color.Black
            )
        )
    }
}
