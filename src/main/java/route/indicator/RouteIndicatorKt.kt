/*
 * Draws one step of a vertical route marker: a column with the type's top part, a 16 dp icon and
 * the type's bottom part, separated by theme padding. The type object supplies the line segments
 * above and below the icon, so the caller chooses which segments appear by choosing the type.
 */
package route.indicator

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

/**
 * The enabled flag only changes the icon tint; the lines keep the border colour that the type's
 * content sets.
 */
@Composable
fun GalrotixRouteIndicator(
    type: RouteIndicatorType,
    modifier: Modifier = Modifier,
    color: Color = GalrotixTheme.colors.content.secondary,
    icon: ImageVector = GalrotixTheme.icons.filled.origin,
    contentDescription: String = "indicator icon",
    topHeight: Dp = 10.dp,
    enabled:Boolean=true,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        type.TopContent(topHeight)
        Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding4))
        StepIndicatorIcon(
            icon = icon,
            tint = if(enabled) color else GalrotixTheme.colors.content.disable,
            contentDescription = contentDescription,
        )
        Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding4))
        // Weight 1 gives this box the height the column has left after the top part, icon and
        // spacers, and a fillMaxHeight line inside stretches to that height.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            type.BottomContent()
        }
    }
}

@Composable
fun StepIndicatorIcon(icon: ImageVector, tint: Color, contentDescription: String) {
    Icon(
        painter = rememberVectorPainter(icon),
        contentDescription = contentDescription,
        modifier = Modifier.size(16.dp),
        tint = tint
    )
}
