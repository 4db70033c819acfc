/*
 * Draws a circular radio control whose look depends on a three-valued CheckState and on whether it
 * is enabled. The outer 40dp circle takes the click and reports the requested new value. An inner
 * 22dp circle takes its border and fill from the three color helpers below. Its content shows a
 * tick, nothing or a spinner depending on the state. The helpers read theme colors, so they are
 * composable and can only be called during composition.
 */
package app.designsystem.radio

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import designsystem.components.LoadingProgressIndicator
import app.theme2.GalrotixTheme

@Composable
fun GalrotixRadioButton(
    state: CheckState,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
            .clickable(enabled = enabled) {
                // Reports the opposite of Checked: a Checked button reports false, while UnChecked
                // and Loading both report true. The state is not changed here, so the caller must
                // pass a new state back.
                onCheckedChange(state != CheckState.Checked)
            },
        contentAlignment = Alignment.Center,
    ) {
        val iconBackgroundTint = getRadioButtonIconBackgroundTint(enabled, state)
        val iconTint = getRadioButtonIconTint(enabled)
        Box(
            modifier = Modifier
                .clip(GalrotixTheme.shapes.circle)
                .border(
                    width = 1.dp,
                    color = radioButtonBorderColor(state, enabled),
                    shape = GalrotixTheme.shapes.circle,
                )
                .background(iconBackgroundTint)
                .size(22.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Every CheckState value has its own branch. UnChecked leaves the inner circle empty,
            // so only its border or fill shows.
            when (state) {
                CheckState.Checked -> {
                    Icon(
                        painter = rememberVectorPainter(GalrotixTheme.icons.filled.tick),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(GalrotixTheme.shapes.circle)
                            .background(iconBackgroundTint)
                            .size(16.dp),
                        tint = iconTint
                    )
                }

                CheckState.UnChecked -> {}
                CheckState.Loading -> {
                    LoadingProgressIndicator(
                        backgroundColor = GalrotixTheme.colors.content.secondary.copy(alpha = 0.08f),
                        size = 20.dp,
                        strokeCap = StrokeCap.Round
                    )
                }
            }
        }
    }
}

/**
 * Only an enabled, unchecked button gets a visible ring. Checked, loading and disabled buttons
 * show only their fill.
 */
@Composable
fun radioButtonBorderColor(state: CheckState, enabled: Boolean) =
    if (state == CheckState.UnChecked && enabled) {
        GalrotixTheme.colors.surface.inversePrimary
    } else {
        Color.Transparent
    }

@Composable
fun getRadioButtonIconTint(enabled: Boolean) =
    if (enabled) {
        GalrotixTheme.colors.content.onInverse
    } else {
        GalrotixTheme.colors.content.disable
    }

/**
 * An enabled Checked button gets the inverse-primary fill, the same color as the unchecked ring.
 * Loading falls into the else branch with UnChecked. Any disabled state uses the disable surface
 * color.
 */
@Composable
fun getRadioButtonIconBackgroundTint(enabled: Boolean, state: CheckState) =
    when (state) {
        CheckState.Checked -> {
            if (enabled) {
                GalrotixTheme.colors.surface.inversePrimary
            } else {
                GalrotixTheme.colors.surface.disable
            }
        }

        else -> {
            if (enabled) {
                GalrotixTheme.colors.surface.primary
            } else {
                GalrotixTheme.colors.surface.disable
            }
        }
    }
