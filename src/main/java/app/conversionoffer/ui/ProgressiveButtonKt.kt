/*
 * Draws a transparent, pill-shaped button that shows a one-line title and swaps it for a spinner
 * while loading. ProgressiveButton picks the height, text style and paddings from ImageSize, sets
 * up colors, zero elevation and semantics, and passes them to CustomDesignSystemButton.
 * CustomDesignSystemButton provides a ripple configuration based on the content color and draws a
 * Material Surface. Every click goes through onClickIfEnabled, so the caller's onClick runs only
 * in the Enabled state, even though a Loading button's Surface stays enabled.
 */
package app.conversionoffer.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.extension.isAccessibilityEnabled
import app.theme2.GalrotixTheme
import app.theme2.defaultRippleAlpha
import designsystem.button.ButtonBackground
import designsystem.button.GalrotixButtonColors as ButtonColors2
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.ImageSize

/**
 * The color parameter replaces only the enabled content color and falls back to the theme's
 * onInverse color. Only the title of Pill.PillData is drawn, so a null title leaves a button with
 * padding but no label.
 */
@Composable
fun ProgressiveButton(
    type: ButtonType,
    buttonContent: Pill,
    modifier: Modifier = Modifier,
    size: ImageSize = ImageSize.Large,
    color: Color? = null,
    onClick: () -> Unit = {},
    state: ButtonState = ButtonState.Enabled,
    contentDescription: String? = null,
) {
    // The background is transparent whether the button is enabled or disabled. Only the border
    // from type.border() and the content are visible, and disabled content switches to the theme's
    // disable color.
    val buttonColors =
        ButtonColors2(
            background =
                ButtonBackground.Solid(
                    color = androidx.compose.ui.graphics.Color.Transparent,
                ),
            enabledContentColor = color ?: GalrotixTheme.colors.content.onInverse,
            disabledBackgroundColor = androidx.compose.ui.graphics.Color.Transparent,
            disabledContentColor = GalrotixTheme.colors.content.disable,
        )

    // Every interaction state gets the zero elevation, so the Surface never casts a shadow when
    // pressed, focused or hovered.
    val buttonElevation =
        ButtonDefaults.elevation(
            defaultElevation = GalrotixTheme.elevations.zero,
            pressedElevation = GalrotixTheme.elevations.zero,
            disabledElevation = GalrotixTheme.elevations.zero,
            focusedElevation = GalrotixTheme.elevations.zero,
            hoveredElevation = GalrotixTheme.elevations.zero,
        )

    // Medium and Small share the small label style and differ only in height and padding.
    val textStyle =
        when (size) {
            ImageSize.Large -> GalrotixTheme.typography.label.large
            ImageSize.Medium -> GalrotixTheme.typography.label.small
            ImageSize.Small -> GalrotixTheme.typography.label.small
            ImageSize.ExtraSmall -> GalrotixTheme.typography.label.xSmall
        }

    // For example, Large gives a 52dp button with padding14 outside the Row and padding10 around
    // the text. ExtraSmall gives 20dp with padding2 and padding4.
    val buttonHeight =
        when (size) {
            ImageSize.Large -> 52.dp
            ImageSize.Medium -> 40.dp
            ImageSize.Small -> 32.dp
            ImageSize.ExtraSmall -> 20.dp
        }

    val buttonContentPadding =
        when (size) {
            ImageSize.Large -> PaddingValues(horizontal = GalrotixTheme.paddings.padding14)
            ImageSize.Medium -> PaddingValues(horizontal = GalrotixTheme.paddings.padding8)
            ImageSize.Small -> PaddingValues(horizontal = GalrotixTheme.paddings.padding6)
            ImageSize.ExtraSmall -> PaddingValues(horizontal = GalrotixTheme.paddings.padding2)
        }

    // This padding goes on the Text inside the Row and adds to buttonContentPadding. A Medium
    // button therefore has padding8 twice on each side of its title.
    val textPadding =
        when (size) {
            ImageSize.Large -> PaddingValues(horizontal = GalrotixTheme.paddings.padding10)
            ImageSize.Medium -> PaddingValues(horizontal = GalrotixTheme.paddings.padding8)
            ImageSize.Small -> PaddingValues(horizontal = GalrotixTheme.paddings.padding6)
            ImageSize.ExtraSmall -> PaddingValues(horizontal = GalrotixTheme.paddings.padding4)
        }

    // The spinner size and stroke stay the same for every ImageSize.
    val indicatorSize = 24.dp
    val borderWidth = 3.dp
    // The stroke is converted to pixels with the current density so that the faint ring has the
    // same width as the indicator's 3dp strokeWidth.
    val indicatorBorder =
        with(LocalDensity.current) {
            Stroke(
                width = borderWidth.toPx(),
                cap = StrokeCap.Butt,
            )
        }
    // Loading counts as enabled, so the Surface stays clickable and keeps its enabled colors. The
    // click is filtered later by onClickIfEnabled.
    val isEnabled = state != ButtonState.Disabled
    // The ring drawn behind the spinner uses the content color at 20% alpha, so the moving arc
    // stands out against it.
    val borderColor =
        buttonColors
            .contentColor(isEnabled)
            .copy(alpha = 0.2f)
    val context = LocalContext.current

    val button =
        modifier
            .semantics(mergeDescendants = true) {
                contentDescription?.let {
                    this.contentDescription = it
                }
                // The Button role is set only when the context reports accessibility as enabled.
                // Merged descendants still provide the title text.
                if (context.isAccessibilityEnabled()) {
                    role = Role.Button
                }
                // Only Disabled marks the node as disabled, so a Loading button is announced as
                // enabled.
                when (state) {
                    ButtonState.Disabled -> disabled()
                    ButtonState.Loading -> Unit
                    ButtonState.Enabled -> Unit
                }
            }
            .height(buttonHeight)

    app.conversionoffer.ui.CustomDesignSystemButton(
        onClick = { onClickIfEnabled(state, onClick) },
        modifier = button,
        enabled = isEnabled,
        elevation = buttonElevation,
        shape = GalrotixTheme.shapes.pill,
        border = type.border(),
        colors = buttonColors,
    ) {
        Box(
            modifier = Modifier.height(buttonHeight),
            contentAlignment = Alignment.Center,
        ) {
            // The spinner sits in the same centred Box as the Row and draws over the hidden label.
            if (state == ButtonState.Loading) {
                // For the faint ring, the radius is reduced by half the stroke width so the ring
                // stays inside the indicator's bounds. For example, at density 2, 24dp is 48px and
                // the stroke is 6px, so the radius is 24 − 3 = 21px and the ring covers 18 to 24px
                // from the centre.
                CircularProgressIndicator(
                    modifier =
                        Modifier
                            .size(indicatorSize)
                            .align(Alignment.Center)
                            .drawBehind {
                                // Faint full ring behind the spinning arc
                                drawCircle(
                                    color = borderColor,
                                    radius = this.size.minDimension / 2 - indicatorBorder.width / 2,
                                    style = indicatorBorder,
                                )
                            },
                    color = buttonColors.contentColor(true),
                    strokeWidth = borderWidth,
                )
            }
            // While loading, the label is given zero alpha instead of being removed, so it still
            // takes up space and the button keeps the same width with or without the spinner.
            Row(
                modifier =
                    Modifier
                        .padding(buttonContentPadding)
                        .alpha(if (state == ButtonState.Loading) 0f else 1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                when (buttonContent) {
                    is Pill.PillData ->
                        buttonContent.title?.let { text ->
                            Text(
                                text = text,
                                modifier = Modifier.padding(textPadding),
                                style = textStyle,
                                color = buttonColors.contentColor(isEnabled),
                                textAlign = TextAlign.Center,
                                maxLines = 1,
                            )
                        }
                }
            }
        }
    }
}

/**
 * Works like a Material Button, but it takes ButtonColors2 and a RowScope content lambda and uses
 * the pill shape and border given by the caller. The background color, content color and elevation
 * are all resolved from the enabled flag.
 */
@Composable
fun CustomDesignSystemButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource =
        remember {
            MutableInteractionSource()
        },
    colors: ButtonColors2,
    content: @Composable RowScope.() -> Unit,
) {
    val contentColor = colors.contentColor(enabled)
    // The ripple takes the current content color. Its alpha comes from defaultRippleAlpha, which
    // is passed whether the system is in light theme.
    val rippleConfiguration =
        RippleConfiguration(
            color = contentColor,
            rippleAlpha = defaultRippleAlpha(contentColor, !isSystemInDarkTheme()),
        )
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration) {
        val backgroundColor = colors.backgroundColor(enabled)
        // The Surface's content color is forced to full opacity. ButtonContent still receives the
        // original, possibly translucent, contentColor.
        val surfaceContentColor = contentColor.copy(alpha = 1f)
        // A null elevation gives 0dp. Otherwise the elevation is read as state from the shared
        // interactionSource, so it follows press and hover events on this Surface.
        Surface(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            color = backgroundColor,
            contentColor = surfaceContentColor,
            border = border,
            elevation = elevation?.elevation(enabled, interactionSource)?.value ?: 0.dp,
            interactionSource = interactionSource,
        ) {
            // Both background kinds draw the same ButtonContent. Gradient only wraps it in a
            // centred Box, and neither branch reads the matched background value.
            when (val background = colors.background) {
                is ButtonBackground.Gradient ->
                    Box(
                        contentAlignment = Alignment.Center,
                    ) {
                        ButtonContent(contentColor, content)
                    }

                is ButtonBackground.Solid ->
                    ButtonContent(
                        contentColor,
                        content,
                    )
            }
        }
    }
}

/**
 * Only ButtonState.Enabled calls onClick. Taps while Loading or Disabled are dropped here,
 * including the ones the still-enabled Loading Surface accepts.
 */
private fun onClickIfEnabled(
    state: ButtonState,
    onClick: () -> Unit,
) {
    if (state == ButtonState.Enabled) onClick()
}
