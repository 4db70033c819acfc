/*
 * Draws the vertical marker for one route point: a small dot with a line segment above it and one
 * below, each segment taking an equal weighted share of the height. An origin point has no upper
 * segment and draws an accent-coloured circle. A destination point has no lower segment. Every
 * other type draws both segments and no gaps, so its lines meet the dot. On the origin and
 * destination ends, an 8 dp gap separates the dot from its single line.
 */
package app.route

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shapes.CalbevanTheme

@Composable
internal fun RouteIndicator(
    type: RoutePointType,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Equal weights on the upper and lower parts keep the dot centred vertically, whatever
        // height the caller gives the column.
        RouteIndicatorUpperContent(type, Modifier.weight(1f))
        val color = if (type == RoutePointType.Origin)
            CalbevanTheme.colors.content.accent
        else CalbevanTheme.colors.surface.inversePrimary
        // Every non-origin point, destination included, uses the inverse-primary colour with the
        // r2 shape instead of the accent circle.
        val shape = if (type == RoutePointType.Origin) CalbevanTheme.shapes.circle else CalbevanTheme.shapes.r2
        Spacer(
            Modifier
                .size(8.dp)
                .background(color, shape)
        )
        RouteIndicatorBottomContent(type, Modifier.weight(1f))
    }
}

@Composable
private fun RouteIndicatorUpperContent(
    routePointType: RoutePointType,
    modifier: Modifier = Modifier
) {
    when (routePointType) {
        RoutePointType.Origin -> Spacer(modifier)
        else -> VerticalLine(
            type = routePointType,
            modifier = modifier
        )
    }
}

@Composable
private fun RouteIndicatorBottomContent(
    routePointType: RoutePointType,
    modifier: Modifier = Modifier
) {
    when (routePointType) {
        RoutePointType.Destination -> Spacer(modifier)
        else -> VerticalLine(
            type = routePointType,
            modifier = modifier
        )
    }
}

@Composable
private fun VerticalLine(
    type: RoutePointType,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The origin type only reaches here through the bottom content, so this gap sits between
        // the dot and the start of the line below it.
        if (type == RoutePointType.Origin) {
            Spacer(Modifier.height(8.dp))
        }
        // The caller's modifier is applied to both the wrapping Column and the line. The weight it
        // carries therefore also lets the line fill whatever height remains after the 8 dp gap.
        Spacer(
            modifier
                .width(2.dp)
                .fillMaxHeight()
                .background(CalbevanTheme.colors.border.primary)
        )
        // The destination type only reaches here through the upper content, so this gap sits
        // between the end of the line and the dot below it.
        if (type == RoutePointType.Destination) {
            Spacer(Modifier.height(8.dp))
        }
    }
}
