/*
 * Draws one route row: a route indicator on the left, the type's own content in a weighted middle
 * column, and an optional fixed-size action icon on the right. The RouteRowType supplies both the
 * accessibility label (title) and the middle content (InnerContent), and the enabled flag is
 * handed down to the indicator, the content and the icon. Click handling is wired through
 * conditional, keyed to whether actionIcon is non-null and to enabled.
 */
package app.ui.route

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.designsystem.extension.conditional
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import app.theme2.GalrotixTheme
import route.indicator.GalrotixRouteIndicator
import route.indicator.RouteIndicatorType

@Composable
fun GalrotixRouteRow(
    type: RouteRowType,
    indicatorType: RouteIndicatorType,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    indicatorIcon: ImageVector = GalrotixTheme.icons.filled.origin,
    indicatorTint: Color = GalrotixTheme.colors.content.secondary,
    actionIcon: ImageVector? = null,
    onClick: () -> Unit = {}
) {
    // IntrinsicSize.Max sizes the row to its tallest child's maximum intrinsic height, so all
    // children share one height. The clickable modifier is handed to conditional together with
    // actionIcon != null, which ties row-level clicks to the presence of an action icon.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .conditional(Modifier.clickable(enabled = enabled) { onClick() }, actionIcon != null),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        GalrotixRouteIndicator(
            type = indicatorType,
            icon = indicatorIcon,
            color = indicatorTint,
            contentDescription = type.title,
            enabled = enabled
        )
        GalrotixSpacer(SpacerSize.Type20)
        // weight(1f) gives this box all the width left over after the indicator, the spacer and
        // the optional 60 dp action box.
        Box(
            modifier = Modifier.padding(vertical = GalrotixTheme.paddings.padding8).weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            type.InnerContent(enabled)
        }
        if (actionIcon != null) {
            Box(
                modifier = Modifier.height(44.dp).width(60.dp),
                contentAlignment = Alignment.Center
            ) {
                // When enabled, Color.Unspecified leaves the vector's own colors untinted; when
                // disabled, the theme's disable color is used. The icon's clickable is handed to
                // conditional with enabled as its flag.
                Icon(
                    painter = rememberVectorPainter(actionIcon),
                    contentDescription = type.title,
                    modifier = Modifier
                        .size(20.dp)
                        .conditional(Modifier.clickable { onClick() }, enabled),
                    tint = if (enabled) Color.Unspecified else GalrotixTheme.colors.content.disable
                )
            }
        }
    }
}
