/*
 * Renders a sized design-system button in Compose. CalbevanButton looks up colours, elevation,
 * height, paddings, text style and icon size from the type and size enums, then passes a content
 * lambda to CustomDesignSystemButton. That function wraps the lambda in a clickable Surface, and
 * in a gradient Box when the background is a gradient, before ButtonContent lays it out in a
 * centred Row. Inside the lambda, a Box dims the width beyond `fraction`, shows a ring-backed
 * spinner while loading, and draws a circle icon or a pill's leading icon, title and trailing
 * icon. The button state decides the colour variant, whether clicks reach onClick and whether the
 * content is visible.
 */
package app.size

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources.compose.painterResource
import app.shapes.CalbevanTheme
import dev.icerock.moko.resources.ImageResource as DrawableResource
import app.text3.toPx

/**
 * Sets LocalContentAlpha from the colour's own alpha and the medium label text style for the
 * children, then centres them in a Row that wraps its content. For example, a content colour with
 * alpha 0.38 makes descendants that read LocalContentAlpha use 0.38.
 */
@Composable
fun ButtonContent(color: Color, content: @Composable RowScope.() -> Unit) {
    CompositionLocalProvider(LocalContentAlpha provides color.alpha) {
        ProvideTextStyle(CalbevanTheme.typography.label.medium) {
            Row(
                Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content
            )
        }
    }
}


/**
 * Builds the whole button from a type, a size and an icon style. `fraction` sets how much of the
 * width stays undimmed: with 1f the overlay has zero width, and with 0.25f on a 200px-wide button
 * the overlay starts at x = 50 and is 150px wide. Clicks are passed through onPressedWhenPressed,
 * so only EnabledState calls onClick.
 */
@Composable
fun CalbevanButton(
    type: ButtonType,
    size: SizeLevel,
    buttonContent: ButtonIconStyle,
    modifier: Modifier = Modifier,
    backgroundColor: Color? = null,
    contentColor: Color? = null,
    fraction: Float = 1f,
    onClick: () -> Unit = {},
    state: ButtonState = ButtonState.EnabledState
) {

    val calbevanButtonColors = getButtonColors(
        type = type,
        backgroundColor = backgroundColor,
        contentColor = contentColor
    )
    // Every lookup below the colours depends only on `size`, so two buttons of the same size share
    // height, paddings, text style and icon size.
    val buttonElevation = getButtonElevation(type = type)
    val textStyle = getContentTextStyle(size = size)
    val buttonHeight = getButtonHeight(size = size)
    val contentPadding = getContentPadding(size = size)
    val labelPadding = getLabelPadding(size = size)
    val iconSize = getIconSize(size = size)
    val surfaceOverlayDark = CalbevanTheme.colors.surface.overlayDark
    // One stroke width serves both the spinner and the faint ring drawn behind it, so the two line
    // up exactly.
    val strokeSize = 3.dp
    val drawStyle = Stroke(width = strokeSize.toPx(), cap = StrokeCap.Butt)
    // From here on, contentColor means this 20%-alpha colour used for the spinner's track ring.
    // The parameter of the same name has already been passed to getButtonColors above.
    val contentColor =
        calbevanButtonColors.contentColor(state != ButtonState.DisabledState).copy(alpha = 0.2f)

    // CircleIconStyle gets the circle shape, and every other style gets the pill shape.
    val shape = when (buttonContent) {
        is ButtonIconStyle.CircleIconStyle -> CalbevanTheme.shapes.circle
        else -> CalbevanTheme.shapes.pill
    }
    // LoadingState counts as enabled here. A loading button therefore keeps its enabled colours,
    // and its Surface still takes clicks, which onPressedWhenPressed then drops.
    val enabled = state != ButtonState.DisabledState
    CustomDesignSystemButton(
        onClick = { onPressedWhenPressed(state, onClick) },
        modifier = modifier
            .height(buttonHeight),
        enabled = enabled,
        elevation = buttonElevation,
        shape = shape,
        border = type.border(),
        colors = calbevanButtonColors,
        content = {
            Box(modifier = Modifier
                .drawBehind {
                    // Dims the part of the button beyond the given fraction
                    drawRect(
                        color = surfaceOverlayDark,
                        topLeft = Offset(x = this.size.width * fraction, y = 0f),
                        size = Size(
                            width = this.size.width - this.size.width * fraction,
                            height = this.size.height
                        )
                    )
                }
                .height(buttonHeight),
                contentAlignment = Alignment.Center) {
                // The spinner is drawn as a sibling of the content Row, centred in the Box, so it
                // sits on top of the hidden content.
                if (state == ButtonState.LoadingState) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(iconSize)
                            .align(Alignment.Center)
                            .drawBehind {
                                // Taking half the stroke off the radius keeps the whole ring
                                // inside the indicator's bounds. For a 24dp indicator with a 3dp
                                // stroke, the radius is 12 - 1.5 = 10.5dp in pixels.
                                val halfStrokeWithRemoved = drawStyle.width / 2
                                drawCircle(
                                    color = contentColor,
                                    radius = this.size.minDimension / 2f - halfStrokeWithRemoved,
                                    style = drawStyle
                                )
                            },
                        color = calbevanButtonColors.contentColor(true),
                        strokeWidth = strokeSize
                    )
                }
                // getAlpha returns 0 while loading. Alpha hides the content but does not change
                // layout, so the button keeps its width while the spinner shows.
                Row(modifier = Modifier
                    .padding(contentPadding)
                    .alpha(getAlpha(state)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    when (buttonContent) {
                        is ButtonIconStyle.CircleIconStyle -> {
                            // An explicit iconTint wins. Otherwise the icon uses the enabled or
                            // disabled content colour.
                            Icon(
                                painter = painterResource(buttonContent.icon),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(iconSize),
                                tint = buttonContent.iconTint ?: calbevanButtonColors.contentColor(
                                    state != ButtonState.DisabledState
                                )
                            )
                        }
                        is ButtonIconStyle.PillIconStyle -> {
                            // The leading icon comes from LeadingIconContent, BothIconContent or
                            // JustIconContent. For any other content it is null and no leading
                            // Icon is drawn.
                            val iconId = getIconId(pillIconStyle = buttonContent)

                            if (iconId != null) {
                                // getIconPadding adds horizontal padding only for JustIconContent,
                                // so an icon-only pill gets side spacing while icons next to a
                                // title do not.
                                Icon(
                                    painter = painterResource(iconId),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(
                                            getIconPadding(
                                                size,
                                                buttonContent.iconContent
                                            )
                                        )
                                        .size(iconSize),
                                    tint = buttonContent.iconTint ?: calbevanButtonColors.contentColor(
                                        state != ButtonState.DisabledState
                                    )
                                )
                            } else {
                                buttonContent.iconUrl
                            }
                            // The title is optional. When present, it is limited to one line and
                            // padded by the size-dependent label padding.
                            buttonContent.title?.let {
                                Text(
                                    text = it,
                                    modifier = Modifier.padding(labelPadding),
                                    color = calbevanButtonColors.contentColor(
                                        state != ButtonState.DisabledState
                                    ),
                                    textAlign = TextAlign.Center,
                                    maxLines = 1,
                                    style = textStyle
                                )
                            }
                            // The trailing icon exists only for TrailingIconContent and
                            // BothIconContent. With BothIconContent, the leading icon, title and
                            // trailing icon appear in that order.
                            val trailingIconId = getTrailingIconId(pillIconStyle = buttonContent)
                            if (trailingIconId != null) {
                                Icon(
                                    painter = painterResource(trailingIconId),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(iconSize)
                                        .align(Alignment.CenterVertically),
                                    tint = buttonContent.iconTint ?: calbevanButtonColors.contentColor(
                                        state != ButtonState.DisabledState
                                    )
                                )
                            }
                        }
                    }
                }
            }

        }
    )
}

/**
 * This is a Surface-based button whose colours come from CalbevanButtonColors. Enabled controls both
 * the colour choice and whether the Surface accepts clicks.
 */
@Composable
fun CustomDesignSystemButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: CalbevanButtonColors,
    content: @Composable RowScope.() -> Unit
) {
    // Both colours are read for the current `enabled` value, so a disabled button draws its
    // disabled colours.
    val contentColor = colors.contentColor(enabled)
    val backgroundColor = colors.backgroundColor(enabled)
    // A null elevation gives 0.dp. Otherwise the State returned for this interaction source is
    // read, so the elevation can change when interactions change, such as a press.
    val elevationValue = elevation?.elevation(enabled, interactionSource)?.value ?: 0.dp

    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor.copy(alpha = 1f),
        border = border,
        elevation = elevationValue,
        interactionSource = interactionSource,
    ) {
        val background = colors.background
        when (background) {
            is ButtonBackground.GradientBackground -> {
                // The gradient is painted only while enabled. When disabled, the Box has no
                // background, and the Surface's disabled background colour shows through.
                Box(
                    modifier = if (enabled) Modifier.background(brush = background.brush) else Modifier,
                    contentAlignment = Alignment.Center,
                ) {
                    ButtonContent(
                        color = contentColor,
                        content = content
                    )
                }
            }
            is ButtonBackground.SolidBackground -> {
                ButtonContent(
                    color = contentColor,
                    content = content
                )
            }
        }
    }
}


/**
 * Maps the pill content to the icon drawn before the title. TrailingIconContent and a null
 * iconContent both give null.
 */
@Composable
private fun getIconId(pillIconStyle: ButtonIconStyle.PillIconStyle): DrawableResource? {
    val trailingIconId: DrawableResource? = when (val content = pillIconStyle.iconContent) {
        is ButtonContent.LeadingIconContent -> {
            content.icon
        }
        is ButtonContent.BothIconContent -> {
            content.leadingIcon
        }
        is ButtonContent.JustIconContent -> {
            content.icon
        }
        else -> {
            null
        }
    }
    return trailingIconId
}

/**
 * Horizontal padding for an icon-only pill: Large uses p20, Medium p16 and Small p12. Every other
 * content kind, including null, gets zero padding.
 */
@Composable
private fun getIconPadding(
    size: SizeLevel,
    iconContent: ButtonContent?
): PaddingValues {
    val hasIconOnly = iconContent is ButtonContent.JustIconContent
    val iconPadding: PaddingValues = when (size) {
        SizeLevel.Large -> {
            if (hasIconOnly) PaddingValues(
                horizontal = CalbevanTheme.paddings.p20
            ) else PaddingValues()
        }

        SizeLevel.Medium -> {
            if (hasIconOnly) PaddingValues(
                horizontal = CalbevanTheme.paddings.p16
            ) else PaddingValues()
        }

        SizeLevel.Small -> {
            if (hasIconOnly) PaddingValues(
                horizontal = CalbevanTheme.paddings.p12
            ) else PaddingValues()
        }
    }
    return iconPadding
}

/**
 * Maps the pill content to the icon drawn after the title. BothIconContent contributes its
 * trailingIcon, and all other content gives null.
 */
@Composable
private fun getTrailingIconId(pillIconStyle: ButtonIconStyle.PillIconStyle): DrawableResource? {
    val trailingIconId: DrawableResource? = when (val content = pillIconStyle.iconContent) {
        is ButtonContent.TrailingIconContent -> {
            content.icon
        }
        is ButtonContent.BothIconContent -> {
            content.trailingIcon
        }
        else -> null
    }
    return trailingIconId
}

/**
 * Horizontal padding around the title: p10 for Large, p8 for Medium and p6 for Small.
 */
@Composable
fun getLabelPadding(size: SizeLevel): PaddingValues {
    val labelPadding = when (size) {
        SizeLevel.Large -> {
            PaddingValues(horizontal = CalbevanTheme.paddings.p10)
        }

        SizeLevel.Medium -> {
            PaddingValues(horizontal = CalbevanTheme.paddings.p8)
        }

        SizeLevel.Small -> {
            PaddingValues(horizontal = CalbevanTheme.paddings.p6)
        }
    }
    return labelPadding
}

/**
 * Horizontal padding of the whole content Row. Large uses p14, while Medium and Small use the same
 * values as their label padding (p8 and p6).
 */
@Composable
fun getContentPadding(size: SizeLevel): PaddingValues {
    val contentPadding = when (size) {
        SizeLevel.Large -> {
            PaddingValues(horizontal = CalbevanTheme.paddings.p14)
        }

        SizeLevel.Medium -> {
            PaddingValues(horizontal = CalbevanTheme.paddings.p8)
        }

        SizeLevel.Small -> {
            PaddingValues(horizontal = CalbevanTheme.paddings.p6)
        }
    }
    return contentPadding
}

/**
 * Medium and Small share the small label style, so only Large switches to the large one.
 */
@Composable
fun getContentTextStyle(size: SizeLevel): TextStyle {
    val textStyle = when (size) {
        SizeLevel.Large -> {
            CalbevanTheme.typography.label.large
        }

        SizeLevel.Medium -> {
            CalbevanTheme.typography.label.small
        }

        SizeLevel.Small -> {
            CalbevanTheme.typography.label.small
        }
    }
    return textStyle
}

/**
 * Unlike its neighbours, this is not composable because it reads nothing from the theme. Large and
 * Medium both give 24dp, and Small gives 20dp.
 */
private fun getIconSize(size: SizeLevel): Dp {
    val iconSize = when (size) {
        SizeLevel.Large -> {
            24.dp
        }

        SizeLevel.Medium -> {
            24.dp
        }

        SizeLevel.Small -> {
            20.dp
        }
    }
    return iconSize
}

/**
 * The height is applied to both the Surface's modifier and the inner Box, so the dimming overlay
 * and spinner fill the full 52, 40 or 32dp.
 */
@Composable
fun getButtonHeight(size: SizeLevel): Dp {
    val buttonHeight = when (size) {
        SizeLevel.Large -> {
            52.dp
        }

        SizeLevel.Medium -> {
            40.dp
        }

        SizeLevel.Small -> {
            32.dp
        }
    }
    return buttonHeight
}

/**
 * Only Elevated gets a shadow: e4 in every state except pressed, which drops to e2. Disabled keeps
 * e4. Every other type has zero elevation in all states.
 */
@Composable
fun getButtonElevation(type: ButtonType): ButtonElevation {
    val elevations = CalbevanTheme.elevations
    return when (type) {
        ButtonType.Elevated -> {
            ButtonDefaults.elevation(
                defaultElevation = elevations.e4,
                pressedElevation = elevations.e2,
                focusedElevation = elevations.e4,
                hoveredElevation = elevations.e4,
                disabledElevation = elevations.e4
            )
        }
        else -> {
            ButtonDefaults.elevation(
                defaultElevation = elevations.zero,
                pressedElevation = elevations.zero,
                focusedElevation = elevations.zero,
                hoveredElevation = elevations.zero,
                disabledElevation = elevations.zero
            )
        }
    }
}

/**
 * Each type returns a SolidBackground, so colours built here never reach the gradient branch of
 * CustomDesignSystemButton. A non-null contentColor replaces only the enabled content colour, and
 * disabled content always uses palette.content.disable. The backgroundColor override is honoured
 * only by Elevated, Ghost and Primary.
 */
@Composable
fun getButtonColors(
    type: ButtonType,
    backgroundColor: Color?,
    contentColor: Color?
): CalbevanButtonColors {
    val palette = CalbevanTheme.colors
    return when (type) {
        ButtonType.Brand -> {
            CalbevanButtonColors(
                background = ButtonBackground.SolidBackground(
                    color = palette.surface.accent,
                ),
                enabledContentColor = contentColor ?: palette.content.onAccent,
                disabledContentColor = palette.content.disable,
                disabledBackgroundColor = palette.surface.disable,
            )
        }
        ButtonType.Destructive -> {
            CalbevanButtonColors(
                background = ButtonBackground.SolidBackground(
                    color = palette.surface.negativeLight
                ),
                enabledContentColor = contentColor ?: palette.content.negative,
                disabledContentColor = palette.content.disable,
                disabledBackgroundColor = palette.surface.disable,
            )
        }
        ButtonType.Elevated -> {
            CalbevanButtonColors(
                background = ButtonBackground.SolidBackground(
                    color = backgroundColor ?: palette.surface.primary
                ),
                enabledContentColor = contentColor ?: palette.content.primary,
                disabledContentColor = palette.content.disable,
                disabledBackgroundColor = palette.surface.disable,
            )
        }
        ButtonType.Ghost -> {
            CalbevanButtonColors(
                background = ButtonBackground.SolidBackground(
                    color = backgroundColor ?: palette.surface.tertiary
                ),
                enabledContentColor = contentColor ?: palette.content.primary,
                disabledContentColor = palette.content.disable,
                disabledBackgroundColor = palette.surface.disable,
            )
        }
        // Naked stays transparent in both the enabled and disabled states.
        ButtonType.Naked -> {
            CalbevanButtonColors(
                background = ButtonBackground.SolidBackground(
                    color = Color.Transparent
                ),
                enabledContentColor = contentColor ?: palette.content.primary,
                disabledContentColor = palette.content.disable,
                disabledBackgroundColor = Color.Transparent,
            )
        }
        // Outlined has a primary surface while enabled but a transparent disabled background,
        // unlike Brand, Destructive, Elevated, Ghost and Primary.
        ButtonType.Outlined -> {
            CalbevanButtonColors(
                background = ButtonBackground.SolidBackground(
                    color = palette.surface.primary
                ),
                enabledContentColor = contentColor ?: palette.content.primary,
                disabledContentColor = palette.content.disable,
                disabledBackgroundColor = Color.Transparent,
            )
        }
        ButtonType.Primary -> {
            CalbevanButtonColors(
                background = ButtonBackground.SolidBackground(
                    color = backgroundColor ?: palette.surface.inversePrimary
                ),
                enabledContentColor = contentColor ?: palette.content.onInverse,
                disabledContentColor = palette.content.disable,
                disabledBackgroundColor = palette.surface.disable,
            )
        }
    }
}

/**
 * Only LoadingState hides the content. EnabledState and DisabledState both leave it fully opaque.
 */
fun getAlpha(state: ButtonState): Float {
    return if (state == ButtonState.LoadingState) {
        0f
    } else {
        1f
    }
}

/**
 * Only EnabledState forwards the click. In LoadingState the Surface is still enabled, so this
 * check is what stops clicks from reaching onClick.
 */
private fun onPressedWhenPressed(state: ButtonState,onClick: () -> Unit){
    if (state == ButtonState.EnabledState) onClick()
}
