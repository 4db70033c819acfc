/*
 * Builds two Compose buttons on one shared core. Each public button turns its enabled flag into an
 * animated content color and hands ApplicationButton a wrapper that draws a clickable 52 dp box.
 * ApplicationButton applies that color to text and icons, then calls the wrapper with a slot that
 * switches between the caller's content and a loading indicator.
 */
package app.ui.components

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.designsystem.extension.testTag
import app.theme2.GalrotixTheme as AppTheme
import app.ui.theme.buttonDisable
import app.ui.theme.onButton
import app.ui.theme.onButtonDisable
import app.ui.theme.separator
import designsystem.progress.LoadingProgressIndicator as LoadingIndicator

/**
 * Pill-shaped button on the tertiary surface whose background stays fixed; only the content tint
 * fades, between primary and separator.
 */
@Composable
fun OutlinedPrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    val contentColor = animateColorAsState(
        targetValue = if (enabled) MaterialTheme.colors.primary else MaterialTheme.colors.separator
    )

    // The caller's modifier comes first in the chain, so any size or padding it adds sits outside
    // the clip, background and click area.
    ApplicationButton(
        content = content,
        contentColor = contentColor.value,
        isLoading = loading,
        wrapper = {
            Box(
                modifier = modifier
                    .clip(AppTheme.shapes.pill)
                    .background(AppTheme.colors.surface.tertiary)
                    .height(52.dp)
                    .clickable(
                        enabled = enabled,
                        onClick = onClick
                    )
                    .padding(14.dp),
                contentAlignment = Alignment.Center
            ) {
                it()
            }
        }
    )
}

/**
 * Filled button with 12 dp corners whose background and content color both fade when enabled
 * flips; testTag is applied to the clickable box.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
    testTag: String? = null,
    content: @Composable () -> Unit
) {
    val contentColor = animateColorAsState(
        targetValue = if (enabled)
            MaterialTheme.colors.onButton else MaterialTheme.colors.onButtonDisable
    )

    ApplicationButton(
        content = content,
        contentColor = contentColor.value,
        isLoading = loading,
        wrapper = {
            Box(
                modifier = modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        animateColorAsState(
                            targetValue = if (enabled)
                                MaterialTheme.colors.primary else MaterialTheme.colors.buttonDisable
                        ).value
                    )
                    .clickable(
                        enabled = enabled,
                        onClick = onClick
                    )
                    .testTag(testTag)
                    .height(52.dp)
                    .padding(14.dp),
                contentAlignment = Alignment.Center
            ) {
                it()
            }
        }
    )
}

/**
 * The wrapper decides where the slot is placed; if it never calls its argument, neither the
 * content nor the indicator appears.
 */
@Composable
fun ApplicationButton(
    isLoading: Boolean,
    contentColor: Color,
    content: @Composable () -> Unit,
    wrapper: @Composable (content: @Composable () -> Unit) -> Unit
) {
    // The color goes into LocalContentColor for icons and into the text style for text, so both
    // share the animated tint.
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
    ) {
        ProvideTextStyle(
            value = MaterialTheme.typography.button.copy(
                color = contentColor
            )
        ) {
            wrapper.invoke {
                // The two AnimatedVisibility blocks overlap in the centered box, so one animates
                // out while the other animates in when isLoading changes.
                AnimatedVisibility(visible = !isLoading) {
                    content()
                }

                AnimatedVisibility(visible = isLoading) {
                    // Shrinks the indicator to 60% of its size; the box leaves 24 dp of height for
                    // the slot (52 minus 14 padding on each side).
                    LoadingIndicator(
                        modifier = Modifier.scale(0.6f)
                    )
                }
            }
        }
    }
}
