/*
 * Draws the design system's button in Jetpack Compose. GalrotixButton turns a ButtonType,
 * ImageSize, ButtonState and ButtonContent into colors, elevation, height, paddings, icon size and
 * text style through the get* lookup functions, then hands them to CustomDesignSystemButton.
 * CustomDesignSystemButton wraps a Material Surface, installs a ripple tinted with the content
 * color, paints a gradient when the colors carry one, and lays out the children through the
 * ButtonContent composable. Clicks go through onButtonClick, which forwards only in the Enabled
 * state, and accessibility properties come from applyButtonSemantics. In the Loading state a
 * spinner is drawn over an invisible copy of the content, so the button keeps its size.
 */
package designsystem.button

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.designsystem.extension.UrlImage
import app.designsystem.extension.conditional
import app.designsystem.extension.isAccessibilityEnabled
import app.text3.toPx
import app.theme2.GalrotixTheme
import app.theme2.defaultRippleAlpha

/**
 * Shared inner layout used by both background branches of CustomDesignSystemButton: a centered,
 * content-sized Row with default alpha and text style for the button's children.
 */
@Composable
fun ButtonContent(
contentColor: Color,
content: @Composable RowScope.() -> Unit
) {
    // Passes the alpha of the resolved content color down, so children that read LocalContentAlpha
    // fade together with a disabled or translucent content color.
    CompositionLocalProvider(
        LocalContentAlpha provides contentColor.alpha
    ) {
        // This is only a default style. Text in GalrotixButton passes its own size-based style, which
        // takes precedence.
        ProvideTextStyle(GalrotixTheme.typography.label.medium) {
            Row(
                modifier = Modifier
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content
            )
        }
    }
}
/**
 * Public entry point. Every visual value is looked up from type and size before composition, so
 * callers pick variants rather than raw dimensions. backgroundColor is honoured only by Ghost and
 * Primary in getButtonColors, while contentColor overrides the enabled content color of every
 * type. state decides three things separately: whether the Surface is enabled, whether onClick
 * runs, and whether the spinner shows.
 */
@Composable
fun GalrotixButton(
    type: ButtonType,
    size: ImageSize,
    content: ButtonContent,
    modifier: Modifier = Modifier,
    backgroundColor: Color? = null,
    contentColor: Color? = null,
    onClick: () -> Unit = {},
    state: ButtonState = ButtonState.Enabled,
    contentDescription: String? = null,
    testTag: String? = null
) {
    // The colors are resolved once and reused for the Surface, the ripple, the spinner, the icons
    // and the title, so every part of the button agrees on one palette.
    val buttonColors = getButtonColors(type, backgroundColor, contentColor)
    val buttonElevations = getButtonElevation(type)
    val contentTextStyle = getContentTextStyle(size)
    val buttonHeight = getButtonHeight(size)
    val contentPadding = getContentPadding(size)
    val labelPadding = getLabelPadding(size)
    val iconSize = getIconSize(size)
    // Ring thickness shared by the spinner arc and the faded background ring, so both lines line
    // up exactly.
    val circularStrokeWidth = 3.dp
    // drawBehind draws in pixels, so the dp width is converted here. Butt caps keep the faded ring
    // from reaching past its stroke width.
    val stroke = Stroke(width = circularStrokeWidth.toPx(), cap = StrokeCap.Butt)
    // Loading is not Disabled, so a loading button takes its spinner track from the enabled
    // content color at 20% opacity.
    val circularLoaderColor =
        buttonColors.contentColor(state != ButtonState.Disabled).copy(alpha = 0.2f)
    val context = LocalContext.current

    // Circle content gets the circle shape; every other ButtonContent, in practice Pill, gets the
    // pill shape.
    val shape = when (content) {
        is ButtonContent.Circle -> {
            GalrotixTheme.shapes.circle
        }
        else -> {
            GalrotixTheme.shapes.pill
        }
    }

    // The Surface stays enabled while Loading, so it still ripples and reports as clickable. Only
    // onButtonClick keeps onClick from firing in that state.
    CustomDesignSystemButton(
        onClick = { onButtonClick(state, onClick) },
        modifier.semantics(mergeDescendants = true) {
            applyButtonSemantics(contentDescription, context, testTag, state)
        }.height(buttonHeight),
        enabled = state != ButtonState.Disabled,
        elevation = buttonElevations,
        shape = shape,
        border = type.border(),
        colors = buttonColors
    ) {
        // The Box stacks the spinner and the content Row at the same center, so the spinner
        // replaces the label visually without a layout change.
        Box(
            modifier = Modifier.height(buttonHeight),
            contentAlignment = Alignment.Center
        ) {
            if (state == ButtonState.Loading) {
                // The spinner is sized like an icon, e.g. 24dp on a Medium button, which keeps it
                // inside the 40dp height.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(iconSize)
                        .align(Alignment.Center)
                        .drawBehind {
                            // Faded full ring behind the spinning arc, inset by half the stroke width
                            val xyOffset = stroke.width / 2
                            // The radius is half the smaller side minus half the stroke, so the
                            // ring's outer edge touches the bounds. Example: a 24dp box at density
                            // 2 is 48px and the stroke is 6px, giving 24 - 3 = 21px.
                            drawCircle(
                                color = circularLoaderColor,
                                radius = this.size.minDimension / 2f - xyOffset,
                                style = stroke
                            )
                        },
                    color = buttonColors.contentColor(true),
                    strokeWidth = circularStrokeWidth
                )
            }

            // The Row is always composed, even while Loading, so the button's width is measured
            // from its real content. getAlpha only hides it.
            Row(
                modifier = Modifier
                    .padding(contentPadding)
                    .alpha(getAlpha(state)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                when (content) {
                    is ButtonContent.Pill -> {
                        // A vector leading icon wins. The URL icon below is used only when no
                        // vector leading icon resolves.
                        val leadingIcon = getIconId(content)
                        if (leadingIcon != null) {
                            // Only ButtonIconVector content carries a tag. The modifier below
                            // applies it only when that tag is non-null, so other icon kinds get
                            // no test tag.
                            val testTag = getIconTesTag(content)

                            // Only ButtonIconVector2 gets extra horizontal padding around the
                            // leading icon, taken from getIconPadding; all other leading icons sit
                            // flush.
                            Icon(
                                modifier = Modifier
                                    .padding(
                                        getIconPadding(
                                            size = size,
                                            iconContent = content.iconContent
                                        )
                                    )
                                    .size(iconSize)
                                    .conditional(
                                        Modifier.testTag(testTag ?: ""),
                                        testTag != null
                                    ),
                                contentDescription = null,
                                painter = rememberVectorPainter(image = leadingIcon),
                                tint = content.iconTint ?: buttonColors.contentColor(state != ButtonState.Disabled)
                            )
                        } else if (content.iconUrlContent is UrlIconContent.LeadingUrlIcon) {
                            UrlImage(
                                url = content.iconUrlContent.icon,
                                modifier = Modifier
                                    .size(iconSize)
                            )
                        }
                        // With no title, the Row holds only the icons. maxLines = 1 keeps the
                        // label from adding height beyond the fixed button height.
                        content.title?.let { title ->
                            Text(
                                modifier = Modifier
                                    .padding(labelPadding),
                                text = title,
                                color = buttonColors.contentColor(state != ButtonState.Disabled),
                                textAlign = TextAlign.Center,
                                maxLines = 1,
                                style = contentTextStyle
                            )
                        }
                        // The trailing slot is filled from ButtonIconValue or
                        // LeadingAndTrailingIcon. The trailing URL icon is the fallback when
                        // neither gives a vector.
                        val trailingIcon = getTrailingIconId(content)
                        if (trailingIcon != null) {
                            // Unlike the leading icon, the trailing icon gets no extra padding and
                            // no test tag.
                            Icon(
                                modifier = Modifier
                                    .size(iconSize)
                                    .align(Alignment.CenterVertically),
                                contentDescription = null,
                                painter = rememberVectorPainter(image = trailingIcon),
                                tint = content.iconTint ?: buttonColors.contentColor(state != ButtonState.Disabled)
                            )
                        } else if (content.iconUrlContent is UrlIconContent.TrailingUrlIcon) {
                            UrlImage(
                                url = content.iconUrlContent.icon,
                                modifier = Modifier
                                    .size(iconSize)
                            )
                        }
                    }
                    is ButtonContent.Circle -> {
                        // Circle content shows only its icon. Centering comes from ButtonContent's
                        // Row, and the round shape from the shape chosen above.
                        Icon(
                            painter = rememberVectorPainter(image = content.icon),
                            contentDescription = null,
                            modifier = Modifier.size(iconSize),
                            tint = content.iconTint ?: buttonColors.contentColor(state != ButtonState.Disabled)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Alpha 0 rather than removal keeps the content's measured size during Loading; every other state
 * draws the content fully opaque.
 */
fun getAlpha(state: ButtonState): Float = if (state == ButtonState.Loading) 0f else 1f

/**
 * Every type shares the same disabled content color. Disabled backgrounds differ: Naked and
 * Outlined stay transparent, and the rest use the disabled surface color.
 */
@Composable
fun getButtonColors(
    type: ButtonType,
    backgroundColor: Color?,
    contentColor: Color?
): GalrotixButtonColors {
    return when (type) {
        // Brand carries a three-stop gradient background and ignores backgroundColor. The gradient
        // is painted by CustomDesignSystemButton only while enabled.
        ButtonType.Brand ->
            GalrotixButtonColors(
                background = ButtonBackground.Gradient(
                    gradient = Brush.linearGradient(
                        colors = listOf(
                            Color(0xFFFF7733),
                            Color(0xFFFF5722),
                            Color(0xFFE54917),
                        )
                    )
                ),
                enabledContentColor = contentColor ?: GalrotixTheme.colors.content.onInverse,
                disabledBackgroundColor = GalrotixTheme.colors.surface.disable,
                disabledContentColor = GalrotixTheme.colors.content.disable
            )
        ButtonType.Ghost ->
            GalrotixButtonColors(
                background = ButtonBackground.Solid(backgroundColor ?: GalrotixTheme.colors.surface.tertiary),
                enabledContentColor = contentColor ?: GalrotixTheme.colors.content.primary,
                disabledBackgroundColor = GalrotixTheme.colors.surface.disable,
                disabledContentColor = GalrotixTheme.colors.content.disable
            )
        ButtonType.Primary ->
            GalrotixButtonColors(
                background = ButtonBackground.Solid(backgroundColor ?: GalrotixTheme.colors.surface.inversePrimary),
                enabledContentColor = contentColor ?: GalrotixTheme.colors.content.onInverse,
                disabledBackgroundColor = GalrotixTheme.colors.surface.disable,
                disabledContentColor = GalrotixTheme.colors.content.disable
            )
        // Destructive, Naked, the three elevation types and Outlined all ignore backgroundColor;
        // only contentColor can override them.
        ButtonType.Destructive ->
            GalrotixButtonColors(
                background = ButtonBackground.Solid(GalrotixTheme.colors.surface.negativeLight),
                enabledContentColor = contentColor ?: GalrotixTheme.colors.content.negative,
                disabledBackgroundColor = GalrotixTheme.colors.surface.disable,
                disabledContentColor = GalrotixTheme.colors.content.disable
            )
        ButtonType.Naked ->
            GalrotixButtonColors(
                background = ButtonBackground.Solid(Color.Transparent),
                enabledContentColor = contentColor ?: GalrotixTheme.colors.content.primary,
                disabledBackgroundColor = Color.Transparent,
                disabledContentColor = GalrotixTheme.colors.content.disable
            )
        // These three types share one palette and differ only in getButtonElevation.
        ButtonType.Elevated, ButtonType.SoftElevated, ButtonType.NoElevated ->
            GalrotixButtonColors(
                background = ButtonBackground.Solid(GalrotixTheme.colors.surface.primary),
                enabledContentColor = contentColor ?: GalrotixTheme.colors.content.primary,
                disabledBackgroundColor = GalrotixTheme.colors.surface.disable,
                disabledContentColor = GalrotixTheme.colors.content.disable
            )
        // Outlined has the same enabled palette as Elevated; its outline comes from type.border(),
        // and it turns transparent when disabled.
        ButtonType.Outlined ->
            GalrotixButtonColors(
                background = ButtonBackground.Solid(GalrotixTheme.colors.surface.primary),
                enabledContentColor = contentColor ?: GalrotixTheme.colors.content.primary,
                disabledBackgroundColor = Color.Transparent,
                disabledContentColor = GalrotixTheme.colors.content.disable
            )
    }
}


/**
 * Only Elevated and SoftElevated have shadows; every other type gets zero in all interaction
 * states.
 */
@Composable
fun getButtonElevation(type: ButtonType): ButtonElevation =
    when (type) {
        // Pressing lowers Elevated from elevation4 to elevation2. Disabled, focused and hovered
        // keep the resting value, so a disabled Elevated button still casts its shadow.
        ButtonType.Elevated ->
            ButtonDefaults.elevation(
                defaultElevation = GalrotixTheme.elevations.elevation4,
                pressedElevation = GalrotixTheme.elevations.elevation2,
                disabledElevation = GalrotixTheme.elevations.elevation4,
                focusedElevation = GalrotixTheme.elevations.elevation4,
                hoveredElevation = GalrotixTheme.elevations.elevation4,
            )
        // SoftElevated rests at elevation2 and drops flat to zero while pressed.
        ButtonType.SoftElevated ->
            ButtonDefaults.elevation(
                defaultElevation = GalrotixTheme.elevations.elevation2,
                pressedElevation = GalrotixTheme.elevations.zero,
                disabledElevation = GalrotixTheme.elevations.elevation2,
                focusedElevation = GalrotixTheme.elevations.elevation2,
                hoveredElevation = GalrotixTheme.elevations.elevation2,
            )
        ButtonType.NoElevated ->
            ButtonDefaults.elevation(
                defaultElevation = GalrotixTheme.elevations.zero,
                pressedElevation = GalrotixTheme.elevations.zero,
                disabledElevation = GalrotixTheme.elevations.zero,
                focusedElevation = GalrotixTheme.elevations.zero,
                hoveredElevation = GalrotixTheme.elevations.zero,
            )
        else -> ButtonDefaults.elevation(
            defaultElevation = GalrotixTheme.elevations.zero,
            pressedElevation = GalrotixTheme.elevations.zero,
            disabledElevation = GalrotixTheme.elevations.zero,
            focusedElevation = GalrotixTheme.elevations.zero,
            hoveredElevation = GalrotixTheme.elevations.zero,
        )
    }

/**
 * Fixed heights applied both to the Surface modifier and to the inner Box, so content cannot
 * stretch the button vertically.
 */
@Composable
fun getButtonHeight(size: ImageSize) = when (size) {
    ImageSize.Large -> 52.dp
    ImageSize.Medium -> 40.dp
    ImageSize.Small -> 32.dp
    ImageSize.ExtraSmall -> 20.dp
}

/**
 * Horizontal padding between the button edge and its content Row, shrinking with size from
 * padding14 on Large to padding2 on ExtraSmall.
 */
@Composable
fun getContentPadding(size: ImageSize) = when (size) {
    ImageSize.Large -> PaddingValues(horizontal = GalrotixTheme.paddings.padding14)
    ImageSize.Medium -> PaddingValues(horizontal = GalrotixTheme.paddings.padding8)
    ImageSize.Small -> PaddingValues(horizontal = GalrotixTheme.paddings.padding6)
    ImageSize.ExtraSmall -> PaddingValues(horizontal = GalrotixTheme.paddings.padding2)
}

/**
 * Medium and Small share label.small, so those two sizes differ only in height, paddings and icon
 * size.
 */
@Composable
fun getContentTextStyle(size: ImageSize) = when (size) {
    ImageSize.Large -> GalrotixTheme.typography.label.large
    ImageSize.Medium -> GalrotixTheme.typography.label.small
    ImageSize.Small -> GalrotixTheme.typography.label.small
    ImageSize.ExtraSmall -> GalrotixTheme.typography.label.xSmall
}

/**
 * Extra horizontal padding around the title only, added on top of the content padding; e.g. a
 * Medium button gets padding8 + padding8 on each side of the label.
 */
@Composable
fun getLabelPadding(size: ImageSize) = when (size) {
    ImageSize.Large -> PaddingValues(horizontal = GalrotixTheme.paddings.padding10)
    ImageSize.Medium -> PaddingValues(horizontal = GalrotixTheme.paddings.padding8)
    ImageSize.Small -> PaddingValues(horizontal = GalrotixTheme.paddings.padding6)
    ImageSize.ExtraSmall -> PaddingValues(horizontal = GalrotixTheme.paddings.padding4)
}

/**
 * A Material Surface-based button that takes GalrotixButtonColors instead of Material
 * ButtonColors, so it can support a gradient background. The same interactionSource drives both
 * the elevation animation and the Surface's press handling, so pressed elevation tracks real
 * presses.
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
    colors: GalrotixButtonColors,
    content: @Composable RowScope.() -> Unit
) {
    // A single content color, chosen by the enabled flag, drives the ripple, the Surface content
    // color and the alpha given to ButtonContent.
    val contentColor = colors.contentColor(enabled)
    // The second argument is true when the system is not in dark theme, so the ripple alpha
    // follows the system light/dark setting.
    val defaultRippleAlpha = defaultRippleAlpha(contentColor, !isSystemInDarkTheme())
    val rippleConfiguration = RippleConfiguration(
        color = contentColor,
        rippleAlpha = defaultRippleAlpha
    )
    // The ripple is scoped to this Surface, so it takes the button's content color instead of the
    // theme default.
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration) {
        // contentColor is forced to full alpha here because its original alpha is passed
        // separately through LocalContentAlpha in ButtonContent.
        Surface(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            color = colors.backgroundColor(enabled),
            contentColor = contentColor.copy(alpha = 1f),
            border = border,
            elevation = elevation?.elevation(enabled, interactionSource)?.value ?: 0.dp,
            interactionSource = interactionSource
        ) {
            // The Surface already has the solid or disabled color from backgroundColor(enabled).
            // Only the gradient needs extra drawing inside it.
            when (val background = colors.background) {
                is ButtonBackground.Gradient -> {
                    Box(
                        modifier = if (enabled) {
                            Modifier.background(brush = background.gradient)
                        } else {
                            Modifier
                        },
                        contentAlignment = Alignment.Center
                    ) {
                        ButtonContent(
                            contentColor = contentColor,
                            content = content
                        )
                    }
                }

                is ButtonBackground.Solid -> {
                    ButtonContent(
                        contentColor = contentColor,
                        content = content
                    )
                }
            }
        }
    }
}

/**
 * Only Enabled forwards the click. Loading and Disabled swallow it, which prevents repeated
 * submits while work is in progress.
 */
private fun onButtonClick(
    state: ButtonState,
    onClick: () -> Unit
) {
    when (state) {
        ButtonState.Enabled -> onClick.invoke()
        ButtonState.Loading -> {
            // no-op
        }

        ButtonState.Disabled -> {
            // no-op
        }
    }
}

/**
 * Adds the button's accessibility and test properties to the merged semantics node built in
 * GalrotixButton.
 */
private fun SemanticsPropertyReceiver.applyButtonSemantics(
    contentDescription: String?,
    context: Context,
    testTag: String?,
    state: ButtonState
) {
    // A null description leaves the property unset, so the merged child text (the title) is used
    // instead.
    contentDescription?.let { desc ->
        this.contentDescription = desc
    }

    // The Button role is set only when context.isAccessibilityEnabled() returns true.
    if (context.isAccessibilityEnabled()) {
        role = Role.Button
    }
    // Without a caller tag every button shares the tag "BUTTON", so tests need a unique testTag to
    // tell buttons apart.
    this.testTag = testTag ?: "BUTTON"
    // Only Disabled marks the node as disabled; a Loading button still reports as enabled to
    // accessibility services.
    when (state) {
        ButtonState.Enabled -> {}
        ButtonState.Disabled -> {
            disabled()
        }
        ButtonState.Loading -> { }
    }
}

/**
 * Resolves the leading vector icon. ButtonIconVector, ButtonIconVector2 and the leading half of
 * LeadingAndTrailingIcon qualify; anything else, including null iconContent, gives null.
 */
@Composable
fun getIconId(pill: ButtonContent.Pill): ImageVector? {
    return when (val icon = pill.iconContent) {
        is ButtonIcon.ButtonIconVector -> icon.icon
        is ButtonIcon.ButtonIconVector2 -> icon.icon
        is ButtonIcon.LeadingAndTrailingIcon -> icon.leadingIcon
        else -> null
    }
}

/**
 * Large and Medium share 24dp icons. This size is also used for the loading spinner.
 */
fun getIconSize(size: ImageSize) = when (size) {
    ImageSize.Large -> 24.dp
    ImageSize.Medium -> 24.dp
    ImageSize.Small -> 20.dp
    ImageSize.ExtraSmall -> 16.dp
}

@Composable
fun getIconTesTag(pill: ButtonContent.Pill): String? {
    return (pill.iconContent as? ButtonIcon.ButtonIconVector)?.tag
}

/**
 * Resolves the trailing vector icon from ButtonIconValue or the trailing half of
 * LeadingAndTrailingIcon. LeadingAndTrailingIcon therefore fills both slots.
 */
@Composable
fun getTrailingIconId(pill: ButtonContent.Pill): ImageVector? {
    return when (val icon = pill.iconContent) {
        is ButtonIcon.ButtonIconValue -> icon.icon
        is ButtonIcon.LeadingAndTrailingIcon -> icon.trailingIcon
        else -> null
    }
}

/**
 * Horizontal padding around the leading icon, applied only to ButtonIconVector2. It scales
 * padding20, padding16 and padding12 for Large, Medium and Small; any other icon kind gets zero.
 */
@Composable
fun getIconPadding(
    size: ImageSize,
    iconContent: ButtonIcon?
): PaddingValues {
    return when (size) {
        ImageSize.Large -> when (iconContent) {
            is ButtonIcon.ButtonIconVector2 -> PaddingValues(horizontal = GalrotixTheme.paddings.padding20)
            else -> PaddingValues()
        }
        ImageSize.Medium -> when (iconContent) {
            is ButtonIcon.ButtonIconVector2 -> PaddingValues(horizontal = GalrotixTheme.paddings.padding16)
            else -> PaddingValues()
        }

        ImageSize.Small -> when (iconContent) {
            is ButtonIcon.ButtonIconVector2 -> PaddingValues(horizontal = GalrotixTheme.paddings.padding12)
            else -> PaddingValues()
        }

        // ExtraSmall never pads the leading icon, whatever its kind.
        ImageSize.ExtraSmall -> PaddingValues()
    }
}
