/*
 * Compose button variants built on one core. ApplicationButton provides the content color and
 * button text style, then takes each variant's clickable Box as a wrapper lambda and fills it with
 * either the caller's content or a loading indicator. Each variant treats `enabled && !loading` as
 * "active": it gates clicks and picks an animated color pair. ErrorPrimaryButton and
 * OutlineLightTextButton only preset arguments of PrimaryButton and SollafenButton.
 */
package app.compose.toolbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import designsystem.components.LoadingProgressIndicator
import app.designsystem.extension.safeClickable
import app.theme2.GalrotixTheme
import app.ui.theme.buttonDisable
import app.ui.theme.inputError
import app.ui.theme.onButton
import app.ui.theme.onButtonDisable
import app.ui.theme.separator

/**
 * Forwards everything to PrimaryButton and changes only the default container color, which becomes
 * the theme's inputError.
 */
@Composable
fun ErrorPrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    clickable: Boolean = false,
    isElevated: Boolean = false,
    containerColor: Color = MaterialTheme.colors.inputError,
    contentPadding: PaddingValues = PaddingValues(14.dp),
    content: @Composable (() -> Unit),
) {
    PrimaryButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        loading = loading,
        isElevated = isElevated,
        contentPadding = contentPadding,
        containerColor = containerColor,
        clickable = clickable,
        content = content
    )
}

/**
 * Height is fixed by default because minHeight and maxHeight are both 52.dp. The text color is
 * borderColor while active and disabledContentColor otherwise. The background is containerColor
 * while active and contentColor otherwise, so contentColor here sets the inactive background, not
 * the text.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(14.dp),
    onClick: () -> Unit,
    clickable: Boolean = false,
    isElevated: Boolean = false,
    containerColor: Color = MaterialTheme.colors.primary,
    contentColor: Color = MaterialTheme.colors.buttonDisable,
    borderColor: Color = MaterialTheme.colors.onButton,
    disabledContentColor: Color = MaterialTheme.colors.onButtonDisable,
    minHeight: Dp = 52.dp,
    maxHeight: Dp = 52.dp,
    shape: Shape = MaterialTheme.shapes.medium,
    content: @Composable (() -> Unit),
) {

    // isElevated goes in as ApplicationButton's enabled, which only picks the loading layout.
    // Example: enabled = true with loading = true makes the button inactive, so the text animates
    // to disabledContentColor and the background to contentColor.
    ApplicationButton(
        enabled = isElevated,
        loading = loading,
        contentColor = animateColorAsState(
            targetValue = if (enabled && !loading) borderColor
            else disabledContentColor
        ).value,
        content = content
    ) {
        // clip comes before background and the click modifier, so the fill and the ripple follow
        // the shape. padding comes last, so the padded area still takes clicks. The clickable flag
        // only chooses safeClickable over the plain clickable modifier, and both get the same
        // enabled value.
        Box(
            modifier = modifier
                .heightIn(min = minHeight, max = maxHeight)
                .clip(shape)
                .background(color = animateColorAsState(
                    targetValue = if (enabled && !loading) containerColor
                    else contentColor
                ).value)
                .then(if (clickable)
                    Modifier.safeClickable(
                        enabled = enabled && !loading,
                        onClick = onClick
                    )
                else Modifier.clickable(
                    enabled = enabled && !loading,
                    onClick = onClick
                ))
                .padding(contentPadding),
            contentAlignment = Alignment.Center
        ) { it.invoke() }
    }
}

/**
 * Has no background and no height limit. The text is primary while active and separator otherwise.
 */
@Composable
fun SollafenButton(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable (() -> Unit)
) {
    ApplicationButton(
        loading = loading,
        contentColor = animateColorAsState(
            targetValue = if (enabled && !loading) MaterialTheme.colors.primary
            else MaterialTheme.colors.separator
        ).value,
        content = content
    ) {
        // Nothing is clipped here, so the ripple fills the modifier's bounds unless the caller's
        // modifier clips first.
        Box(
            modifier = modifier
                .clickable(
                    enabled = enabled && !loading,
                    onClick = onClick
                )
                .padding(14.dp),
            contentAlignment = Alignment.Center
        ) { it.invoke() }
    }
}

@Composable
fun OutlineLightTextButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
    content: @Composable (() -> Unit)
) {
    // The border and clip go after the caller's modifier and before SollafenButton's clickable, so
    // the ripple is clipped to the shape. The height is fixed at 52.dp.
    SollafenButton(
        onClick = onClick,
        modifier = modifier
            .border(1.dp, MaterialTheme.colors.background, MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium)
            .height(52.dp),
        loading = loading,
        enabled = enabled,
        content = content
    )
}

/**
 * Clipped to the medium shape, at least 52.dp tall, and filled with the tertiary surface color,
 * which stays the same whether the button is enabled or loading.
 */
@Composable
fun OutlinedPrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
    content: @Composable (() -> Unit)
) {

    ApplicationButton(
        loading = loading,
        contentColor = animateColorAsState(
            targetValue = if (enabled && !loading) MaterialTheme.colors.primary
            else MaterialTheme.colors.separator
        ).value,
        content = content
    ) {
        Box(
            modifier = modifier
                .clip(MaterialTheme.shapes.medium)
                .heightIn(min = 52.dp)
                .background(GalrotixTheme.colors.surface.tertiary)
                .clickable(
                    enabled = enabled && !loading,
                    onClick = onClick
                )
                .padding(14.dp),
            contentAlignment = Alignment.Center
        ) { it.invoke() }
    }
}

/**
 * Uses the same colors as SollafenButton, with only 4.dp padding and no height constraint.
 */
@Composable
fun PrimaryTextButton(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable (() -> Unit)
) {

    ApplicationButton(
        loading = loading,
        contentColor = animateColorAsState(
            targetValue = if (enabled && !loading) MaterialTheme.colors.primary
            else MaterialTheme.colors.separator
        ).value,
        content = content
    ) {
        Box(
            modifier = modifier
                .clip(MaterialTheme.shapes.medium)
                .clickable(
                    enabled = enabled && !loading,
                    onClick = onClick
                )
                .padding(4.dp),
            contentAlignment = Alignment.Center
        ) { it.invoke() }
    }
}

/**
 * enabled here never affects clicking; it only selects how loading is shown. It defaults to false,
 * so every variant except PrimaryButton and ErrorPrimaryButton uses the swap layout, and those two
 * use it when isElevated is false.
 */
@Composable
fun ApplicationButton(
    loading: Boolean,
    contentColor: Color,
    enabled: Boolean = false,
    content: @Composable (() -> Unit),
    wrapper: @Composable (content: @Composable (() -> Unit)) -> Unit,
) {
    // Content gets the color through LocalContentColor and the text style without being handed a
    // color. Because callers pass an animated value, the color follows that animation.
    CompositionLocalProvider(
        LocalContentColor provides contentColor
    ) {
        ProvideTextStyle(MaterialTheme.typography.button.copy(color = contentColor)) {
            // With [enabled] the indicator is drawn over the content; otherwise it replaces the content.
            if (enabled)
                wrapper {
                    // Content stays composed while loading, so the button keeps the content's
                    // size. The fixed 24.dp indicator uses onPrimary, not the provided color.
                    Box(contentAlignment = Alignment.Center) {
                        content.invoke()
                        if (loading)
                            LoadingProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = MaterialTheme.colors.onPrimary
                            )
                    }
                }
            else
                wrapper {
                    // Both AnimatedVisibility blocks sit in the wrapper's center-aligned Box, so
                    // while loading changes, the outgoing and incoming children overlap. Once the
                    // content is gone, the size comes from the indicator and the wrapper's own
                    // constraints.
                    AnimatedVisibility(visible = !loading) {
                        Box(contentAlignment = Alignment.Center) { content.invoke() }
                    }
                    // No size or color is given, so the indicator uses LoadingProgressIndicator's
                    // defaults.
                    AnimatedVisibility(visible = loading) { LoadingProgressIndicator() }
                }
        }
    }
}
