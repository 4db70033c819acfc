/*
 * Compose buttons that share one colour and loading scheme. OutlinedPrimaryButton and
 * PrimaryButton each pick an animated content colour from `enabled` and pass it, with their
 * content, to ApplicationButton. ApplicationButton sets that colour for the whole subtree and then
 * calls the caller's wrapper with a slot holding the content. Each button's wrapper draws its own
 * clipped, clickable 52dp box around that slot, and the content animates out of view while
 * isLoading is true.
 */
package app.compose.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.designsystem.extension.testTag
import app.theme2.GalrotixTheme
import app.ui.theme.buttonDisable
import app.ui.theme.onButton
import app.ui.theme.onButtonDisable
import app.ui.theme.separator

@Composable
fun OutlinedPrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    val colors = MaterialTheme.colors
    // Animating the colour makes a change to enabled fade between primary and separator instead of
    // switching at once.
    val contentColor by animateColorAsState(if (enabled) colors.primary else colors.separator)

    ApplicationButton(
        isLoading = isLoading,
        contentColor = contentColor,
        content = content
    ) {
        Box(
            modifier = modifier
                .clip(GalrotixTheme.shapes.pill)
                .background(GalrotixTheme.colors.surface.tertiary)
                .height(52.dp)
                .clickable(enabled = enabled, onClick = onClick)
                .padding(14.dp),
            contentAlignment = Alignment.Center
        ) {
            it()
        }
    }
}

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit,
    testTag: String? = null,
    content: @Composable () -> Unit
) {
    val colors = MaterialTheme.colors

    val contentColor = if (enabled) colors.onButton else colors.onButtonDisable
    val contentColorValue by animateColorAsState(contentColor)

    ApplicationButton(
        isLoading = isLoading,
        contentColor = contentColorValue,
        content = content
    ) {
        // The clip wraps whatever the caller chained onto modifier, so the rounded shape bounds
        // the background and the click ripple added below.
        val clipped = modifier.clip(RoundedCornerShape(12.dp))
        val bgColor = if (enabled) MaterialTheme.colors.primary else MaterialTheme.colors.buttonDisable
        val bgColorValue by animateColorAsState(bgColor)

        Box(
            modifier = clipped
                .background(bgColorValue)
                .clickable(enabled = enabled, onClick = onClick)
                .testTag(testTag)
                .height(52.dp)
                .padding(14.dp),
            contentAlignment = Alignment.Center
        ) {
            it()
        }
    }
}

@Composable
fun ApplicationButton(
    isLoading: Boolean,
    contentColor: Color,
    content: @Composable () -> Unit,
    wrapper: @Composable (@Composable () -> Unit) -> Unit
) {
    // The colour is set twice: LocalContentColor reaches icons and other colour-aware children,
    // and the copied button text style reaches Text.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        ProvideTextStyle(
            value = MaterialTheme.typography.button.copy(
                color = contentColor
            )
        ) {
            // The wrapper gets this lambda as `it`, so both visibility blocks render inside the
            // button's Box.
            wrapper {
                // With isLoading true the content animates out; with false it animates back in.
                AnimatedVisibility(
                    visible = !isLoading,
                    content = {
                        content()
                    }
                )
                // Shown in place of the content while loading
                AnimatedVisibility(
                    visible = isLoading,
                    content = {
                    }
                )
            }
        }
    }
}
