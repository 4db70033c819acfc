/*
 * Renders a centered, pill-shaped snackbar. Its background, content tint and default icon each
 * come from a ToastStyle through the three lookup functions below, and ToastStyle.Custom carries
 * its own values. GalrotixSnackBar resolves those values, then lays out an icon, a title of up to
 * two lines, and either a close button or a spacer. A non-null onClick makes the full-width row
 * tappable and also adds the close button, and both call that same callback. The lookups are
 * @Composable and read GalrotixTheme, so they can only be called from composition.
 */
package ui.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.extension.clickableWithNoRipple
import app.designsystem.extension.conditional
import app.theme2.GalrotixTheme
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize

@Composable
public fun GalrotixSnackBar(
    state: ToastStyle,
    title: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    onClick: (() -> Unit)? = null
) {
    // All three values come from the same state, so text, icon and close-button tint always match
    // the background. getIcon remembers its painter even when a caller-supplied painter will
    // replace it.
    val backgroundColor = getBackgroundColor(state)
    val icon = getIcon(state)
    val contentColor = getContentColor(state)

    // The outer row spans the full width and centers the inner pill horizontally. It is made
    // clickable through conditional only when onClick is non-null.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .conditional(
                Modifier.clickableWithNoRipple(
                    onClick = {
                        onClick?.invoke()
                    }
                ),
                condition = onClick != null
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The padding is applied before clip and background, so it acts as a margin outside the
        // pill: 20 horizontally and 2 vertically.
        Row(
            Modifier
                .padding(horizontal = GalrotixTheme.paddings.padding20)
                .padding(vertical = GalrotixTheme.paddings.padding2)
                .clip(GalrotixTheme.shapes.circle)
                .background(backgroundColor),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A caller-supplied painter takes precedence over the style's default icon. The icon
            // carries no content description, so it is decorative.
            Icon(
                painter = painter ?: icon,
                modifier = Modifier
                    .padding(GalrotixTheme.paddings.padding12),
                tint = contentColor,
                contentDescription = null
            )

            // weight(1f, fill = false) caps the text at the width left after the icon and trailing
            // slot without stretching it. A short title therefore keeps the pill narrow.
            Text(
                text = title,
                modifier = Modifier
                    .padding(vertical = GalrotixTheme.paddings.padding12)
                    .weight(1f, fill = false)
                    .testTag("SNAKE_BAR_TEXT"),
                maxLines = 2,
                textAlign = TextAlign.Center,
                style = GalrotixTheme.typography.body.medium.copy(
                    color = contentColor
                )
            )

            // The close button reuses the same onClick as the whole row. Without a callback, a
            // Type20 spacer holds the end slot instead, so the text does not touch the pill's
            // edge.
            if (onClick != null) {
                IconButton(
                    onClick = onClick
                ) {
                    Icon(
                        painter = rememberVectorPainter(
                            image = GalrotixTheme.icons.outlined.cross
                        ),
                        contentDescription = GalrotixTheme.icons.outlined.cross.name,
                        tint = contentColor
                    )
                }
            } else {
                GalrotixSpacer(SpacerSize.Type20)
            }
        }
    }
}

@Composable
fun getBackgroundColor(
    state: ToastStyle
): Color {
    // The when covers every ToastStyle case. The four named styles map to theme surface tokens,
    // and Custom returns its own backgroundColor.
    return when (state) {
        ToastStyle.Success -> GalrotixTheme.colors.surface.positive
        ToastStyle.Info -> GalrotixTheme.colors.surface.accent
        ToastStyle.Error -> GalrotixTheme.colors.surface.negative
        ToastStyle.Inverse -> GalrotixTheme.colors.surface.inversePrimary
        is ToastStyle.Custom -> state.backgroundColor
    }
}

@Composable
fun getContentColor(
    state: ToastStyle
): Color {
    // Each theme color here is the "on" counterpart of the surface that getBackgroundColor picks
    // for the same style.
    return when (state) {
        ToastStyle.Success -> GalrotixTheme.colors.content.onPositive
        ToastStyle.Info -> GalrotixTheme.colors.content.onAccent
        ToastStyle.Error -> GalrotixTheme.colors.content.onNegative
        ToastStyle.Inverse -> GalrotixTheme.colors.content.onInverse
        is ToastStyle.Custom -> state.contentColor
    }
}

@Composable
fun getIcon(
    state: ToastStyle
): Painter {
    // The painter is remembered per call site, so each style's vector is wrapped from its image
    // rather than rebuilt as a new painter for the same image.
    return when (state) {
        ToastStyle.Success -> rememberVectorPainter(image = GalrotixTheme.icons.filled.checkmark)
        ToastStyle.Info -> rememberVectorPainter(image = GalrotixTheme.icons.filled.circledInfo)
        ToastStyle.Error -> rememberVectorPainter(image = GalrotixTheme.icons.filled.warn)
        ToastStyle.Inverse -> rememberVectorPainter(image = GalrotixTheme.icons.outlined.default)
        is ToastStyle.Custom -> rememberVectorPainter(image = state.icon)
    }
}
