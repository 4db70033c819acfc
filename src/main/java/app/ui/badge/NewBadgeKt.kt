/*
 * Draws a pill-shaped status badge that shows either a one-line text label or, in DOT mode, a
 * plain colored circle. NewBadge gets a fill and content color pair from badgeColors, which
 * combines the emphasis level with per-tone lookup helpers, and then builds the badge body. If
 * outlined, that body is wrapped in a padded surface-colored pill, which leaves a thin ring around
 * it. textStyle picks the label type from field kind and size, and the private dp values at the
 * end set every dimension.
 */
package app.ui.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.ui.badge.NewBadgeColors as BadgeSpecimenColors

@Composable
fun NewBadge(
    label: String,
    modifier: Modifier = Modifier,
    status: StatusTone = StatusTone.INFO,
    emphasis: Emphasis = Emphasis.PRIMARY,
    size: Size2 = Size2.SMALL,
    fieldKind: FieldKind = FieldKind.TEXT,
    outlined: Boolean = false,
) {
    // Colors are resolved once here and shared by both the dot branch and the label branch.
    val itemColors = badgeColors(status = status, emphasis = emphasis)
    // The body is held as a lambda so the same layout can be placed inside the outline wrapper or
    // on its own without being written twice.
    val content: @Composable () -> Unit = {
        if (fieldKind == FieldKind.DOT) {
            Box(
                modifier = Modifier
                    .size(if (size == Size2.LARGE) largeDotSize else smallDotSize)
                    .clip(GalrotixTheme.shapes.pill)
                    .background(itemColors.fill),
            )
        } else {
            // Height is fixed at 24.dp or 20.dp, but width grows with the label and never drops
            // below 24.dp, so a short label still gives a full pill.
            Box(
                modifier = Modifier
                    .height(if (size == Size2.LARGE) largeHeight else smallHeight)
                    .defaultMinSize(minWidth = minWidth)
                    .clip(GalrotixTheme.shapes.pill)
                    .background(itemColors.fill)
                    .padding(
                        start = edgePadding,
                        top = if (fieldKind == FieldKind.NUMERAL && size == Size2.LARGE) numeralInset else 0.dp,
                        end = edgePadding,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // maxLines = 1 keeps the label from wrapping, because the height is fixed.
                Text(
                    text = label,
                    color = itemColors.content,
                    maxLines = 1,
                    style = textStyle(fieldKind = fieldKind, size = size),
                )
            }
        }
    }

    // The caller's modifier is applied only to this outer box, while the inner boxes start from a
    // fresh Modifier, so caller sizing or styling does not reach the pill's own clip and fill.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        if (outlined) {
            // Clipping before background gives the surface fill the pill shape; padding after it
            // leaves a 1.5.dp surface-colored band around the badge.
            Box(
                modifier = Modifier
                    .clip(GalrotixTheme.shapes.pill)
                    .background(GalrotixTheme.colors.surface.primary)
                    .padding(outlinePadding),
                contentAlignment = Alignment.TopStart,
            ) {
                content()
            }
        } else {
            content()
        }
    }
}

@Composable
private fun badgeColors(
    status: StatusTone,
    emphasis: Emphasis,
): BadgeSpecimenColors {
    // PRIMARY pairs a strong tone fill with on-tone text, SECONDARY a light tone fill with
    // tone-colored text, and TERTIARY the plain surface with tone-colored text; for example,
    // WARNING with SECONDARY gives a surface.warningLight fill and content.warning text.
    return when (emphasis) {
        Emphasis.PRIMARY -> {
            BadgeSpecimenColors(
                fill = primaryFill(status),
                content = primaryContent(status),
            )
        }

        Emphasis.SECONDARY -> {
            BadgeSpecimenColors(
                fill = secondaryFill(status),
                content = semanticContent(status),
            )
        }

        Emphasis.TERTIARY -> {
            BadgeSpecimenColors(
                fill = GalrotixTheme.colors.surface.primary,
                content = semanticContent(status),
            )
        }
    }
}

@Composable
private fun primaryFill(status: StatusTone): Color {
    return when (status) {
        StatusTone.INFO -> GalrotixTheme.colors.content.accent
        StatusTone.SUCCESS -> GalrotixTheme.colors.content.positive
        StatusTone.WARNING -> GalrotixTheme.colors.content.warning
        StatusTone.NEGATIVE -> GalrotixTheme.colors.content.negative
        // NEUTRAL has no semantic tone, so it uses the inverse surface, which primaryContent pairs
        // with onInverse.
        StatusTone.NEUTRAL -> GalrotixTheme.colors.surface.inversePrimary
    }
}

@Composable
private fun secondaryFill(status: StatusTone): Color {
    return when (status) {
        StatusTone.INFO -> GalrotixTheme.colors.surface.accentLight
        StatusTone.SUCCESS -> GalrotixTheme.colors.surface.positiveLight
        StatusTone.WARNING -> GalrotixTheme.colors.surface.warningLight
        StatusTone.NEGATIVE -> GalrotixTheme.colors.surface.negativeLight
        StatusTone.NEUTRAL -> GalrotixTheme.colors.surface.secondary
    }
}

@Composable
private fun primaryContent(status: StatusTone): Color {
    return when (status) {
        StatusTone.INFO -> GalrotixTheme.colors.content.onAccent
        StatusTone.SUCCESS -> GalrotixTheme.colors.content.onPositive
        StatusTone.WARNING -> GalrotixTheme.colors.content.onWarning
        StatusTone.NEGATIVE -> GalrotixTheme.colors.content.onNegative
        StatusTone.NEUTRAL -> GalrotixTheme.colors.content.onInverse
    }
}

@Composable
private fun semanticContent(status: StatusTone): Color {
    return when (status) {
        StatusTone.INFO -> GalrotixTheme.colors.content.accent
        StatusTone.SUCCESS -> GalrotixTheme.colors.content.positive
        StatusTone.WARNING -> GalrotixTheme.colors.content.warning
        StatusTone.NEGATIVE -> GalrotixTheme.colors.content.negative
        StatusTone.NEUTRAL -> GalrotixTheme.colors.content.primary
    }
}

@Composable
private fun textStyle(
    fieldKind: FieldKind,
    size: Size2,
): TextStyle {
    // Only LARGE badges get bigger type: a large NUMERAL uses label.small and large TEXT uses
    // label.xSmall, while every SMALL badge falls through to xxSmall.
    return if (fieldKind == FieldKind.NUMERAL && size == Size2.LARGE) {
        GalrotixTheme.typography.label.small
    } else if (fieldKind == FieldKind.TEXT && size == Size2.LARGE) {
        GalrotixTheme.typography.label.xSmall
    } else {
        GalrotixTheme.typography.label.xxSmall
    }
}

/**
 * minWidth matches largeHeight at 24.dp, so a large one-character badge comes out as a circle
 * after clipping.
 */
private val minWidth = 24.dp
private val edgePadding = 6.dp
private val largeHeight = 24.dp
private val smallHeight = 20.dp
private val numeralInset = 2.dp
private val outlinePadding = 1.5.dp
private val largeDotSize = 10.dp
private val smallDotSize = 6.dp
