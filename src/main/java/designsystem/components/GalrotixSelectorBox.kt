/*
 * Draws a full-width tappable tile with a square icon above a centered title. The icon can carry a
 * small red dot badge in its top-end corner. GalrotixSelectorBox lays out the column and decides
 * whether the badge appears. BadgeBox draws the dot on a circle filled with the tile's background
 * color. The caller owns the selected state, which only toggles the border, and reacts to taps
 * through onClick.
 */
package designsystem.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.extension.conditional
import app.theme2.GalrotixTheme
import app.ui.badge.BadgeColor
import app.ui.badge.BadgeContent
import app.ui.badge.BadgeType
import app.ui.badge.GalrotixBadge
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize

/**
 * A null iconColor leaves the vector's own colors; any other value tints the whole icon with that
 * color.
 */
@Composable
fun GalrotixSelectorBox(
    icon: ImageVector,
    title: String,
    modifier: Modifier = Modifier,
    iconColor: Color? = null,
    showBadge: Boolean = false,
    selected: Boolean = false,
    shape: Shape = GalrotixTheme.shapes.round12,
    iconSize: Dp = 26.dp,
    verticalPadding: Dp = 16.dp,
    textStyle: TextStyle = GalrotixTheme.typography.body.small,
    backgroundColor: Color = GalrotixTheme.colors.surface.secondary,
    onClick: () -> Unit,
) {
    // Clip comes before background and clickable so the fill and ripple stay inside the shape.
    // Padding comes after clickable so the padded area also takes taps. The whole box reads to
    // accessibility as one node described by its title; the clearing comes after clickable, since
    // it drops the semantics of the modifiers before it (the box's click action with them).
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(color = backgroundColor)
            // Border is only applied while the box is selected
            .conditional(
                Modifier.border(width = 0.5.dp, color = GalrotixTheme.colors.border.primary, shape = shape),
                selected
            )
            .clickable(onClick = onClick)
            .clearAndSetSemantics { contentDescription = title }
            .padding(vertical = verticalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The box is iconSize square. TopEnd alignment pins the badge to the icon's upper-right
        // corner, and since the badge is drawn after the image it sits on top of it.
        Box(
            modifier = Modifier.size(iconSize),
            contentAlignment = Alignment.TopEnd
        ) {
            // Passing null as contentDescription is consistent with the column's semantics, which
            // already describe the tile by its title.
            Image(
                painter = rememberVectorPainter(image = icon),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                colorFilter = iconColor?.let { ColorFilter.tint(color = it) }
            )
            if (showBadge)
                // Passing the tile's backgroundColor makes the badge's backing circle match the
                // tile, so the badge stands apart from the icon under it.
                BadgeBox(color = backgroundColor)
        }

        HaminSpacer(SpacerSize.Type8)
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}

@Composable
fun BadgeBox(color: Color) {
    // Clipping before background keeps the fill circular. Any part of the 12dp circle that the
    // centered badge does not cover shows the passed color.
    Box(
        modifier = Modifier
            .clip(shape = GalrotixTheme.shapes.circle)
            .background(color = color)
            .size(12.dp),
        contentAlignment = Alignment.Center
    ) {
        // The badge is built with the empty badge type and the red badge color.
        GalrotixBadge(badgeContent = BadgeContent(type = BadgeType.EmptyBadgeType, color = BadgeColor.Red))
    }
}
