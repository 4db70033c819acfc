/*
 * Draws a map tooltip as a rounded, shadowed label bubble stacked above a small bottom image, both
 * centred in a column. The tooltip type picks the bubble colour, text colour and bottom image
 * through three when-mappings. The image is tinted with the bubble's background colour so the two
 * pieces read as one shape. Only the elevated type adds a border.
 */
package app.route

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.action.conditional
import app.navigation.ui.TooltipType
import app.shapes.CalbevanTheme
import app.bellaza.icons.BellazaIcons
import app.resources.compose.painterResource

@Composable
fun MapTooltip(
    label: String,
    type: TooltipType,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // Shadow comes before clip so the clip does not cut the shadow off. Clip comes before
    // background and border so both follow the r6 shape. Padding comes last so it insets only the
    // text, inside the border.
    Box(
        modifier = Modifier
            .shadow(
                elevation = 12.dp,
                shape = CalbevanTheme.shapes.r6,
                ambientColor = CalbevanTheme.colors.content.primary.copy(alpha = 0.2f),
                spotColor = CalbevanTheme.colors.content.primary.copy(alpha = 0.2f),
            )
            .clip(CalbevanTheme.shapes.r6)
            .background(getBackgroundColor(type))
            // Only the elevated tooltip gets a border
            .conditional(
                Modifier.border(
                    width = MapTooltipBorderWidth,
                    color = CalbevanTheme.colors.border.primary,
                    shape = CalbevanTheme.shapes.r6
                ),
                type == TooltipType.ELEVATED
            )
            .padding(horizontal = CalbevanTheme.paddings.p12, vertical = CalbevanTheme.paddings.p4),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = label,
            style = CalbevanTheme.typography.label.xSmall.copy(color = getTextColor(type))
        )
    }
    // Shifting the image up by one dp makes it overlap the bubble's bottom edge and hides the
    // seam. The tint uses the same background colour, so the pointer matches the bubble for every
    // type.
    Image(
        painter = painterResource(getBottomRectangleImageResource(type)),
        contentDescription = null,
        modifier = Modifier.offset(y = (-1).dp),
        colorFilter = ColorFilter.tint(color = getBackgroundColor(type)),
    )
}

/**
 * Used both for the bubble background and for the image tint, so they always match. The when is an
 * exhaustive expression, so a new TooltipType fails to compile until it gets a branch here and in
 * the two mappings below.
 */
@Composable
@ReadOnlyComposable
fun getBackgroundColor(type: TooltipType) = when (type) {
    TooltipType.PRIMARY -> CalbevanTheme.colors.surface.inversePrimary
    TooltipType.ACCENT -> CalbevanTheme.colors.content.accent
    TooltipType.ELEVATED -> CalbevanTheme.colors.surface.primary
}

/**
 * Picks the bottom image per type, which is then tinted, so the image's own colours are replaced
 * by the background colour.
 */
@Composable
@ReadOnlyComposable
fun getBottomRectangleImageResource(type: TooltipType) = when (type) {
    TooltipType.PRIMARY -> BellazaIcons.ic_bellaza_tooltip_bottom_rectangle_primary
    TooltipType.ACCENT -> BellazaIcons.ic_bellaza_tooltip_bottom_rectangle_accent
    TooltipType.ELEVATED -> BellazaIcons.ic_bellaza_tooltip_bottom_rectangle_elevated
}

/**
 * Text colour paired with each background above.
 */
@Composable
@ReadOnlyComposable
fun getTextColor(type: TooltipType) = when (type) {
    TooltipType.PRIMARY -> CalbevanTheme.colors.content.onInverse
    TooltipType.ACCENT -> CalbevanTheme.colors.content.onAccent
    TooltipType.ELEVATED -> CalbevanTheme.colors.content.primary
}

/**
 * Border width used only when the type is ELEVATED.
 */
val MapTooltipBorderWidth = 0.5.dp
