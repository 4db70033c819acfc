/*
 * Builds a clickable, full-width menu row with a title and a trailing value, optional icon and
 * colour, plus a shimmer placeholder with the same rounded corners. Both use theme shapes and
 * surface colours, so the row and its placeholder match in outline.
 */
package menucomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.compose.designsystem.components.row.selector.SelectorRowTrailingContent
import unnamed.Shimmer

/**
 * value defaults to empty and icon to none, so a row with only a title and click handler shows
 * just the title.
 */
@Composable
fun GeneralMenuSpecialRow(
    modifier: Modifier = Modifier,
    title: String,
    value: String = "",
    icon: ImageVector? = null,
    color: Color = GalrotixTheme.colors.content.disable,
    onClick: () -> Unit,
) {
    // clip comes before background so the secondary surface colour is painted inside the rounded
    // shape; the caller's modifier is applied first, then widened to full width.
    GalrotixSelectorRow(
        textFrameContent = TextFrameContent.JustTitle(
            title = title,
        ),
        modifier = modifier
            .fillMaxWidth()
            .clip(GalrotixTheme.shapes.round12)
            .background(GalrotixTheme.colors.surface.secondary),
        onClick = { onClick() },
        trailingContent = SelectorRowTrailingContent.ValueWithOptionalIcon.withDefaults(
            title = value,
            color = color,
            icon = icon,
        ),
        textFrameType = TextFrameType.Standard,
    )
}

/**
 * height defaults to 48dp; other sizes come from the caller.
 */
@Composable
fun GeneralMenuSpecialRowShimmer(height: Dp = 48.dp) {
    // Padding is applied before fillMaxWidth and clip, so the placeholder is inset 16dp on each
    // side and 8dp above and below, and the rounding applies to the inset area.
    Shimmer(
        shimmerWidth = 360.dp,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(vertical = 8.dp)
            .fillMaxWidth()
            .clip(GalrotixTheme.shapes.round12),
        height = height,
        width = 84.dp,
        backgroundColor = GalrotixTheme.colors.surface.primary,
        highlight = GalrotixTheme.colors.surface.secondary,
        shape = GalrotixTheme.shapes.round12
    )
}
