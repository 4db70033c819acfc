package route

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.compose.indicator.IndicatorDimensions
import app.designsystem.extension.conditional
import app.designsystem.extension.resetSemantics
import app.navigation.route.RouteDefaults

/**
 * Renders a complete route item with indicator, content, and optional action.
 *
 * Composes RouteIndicator, RouteContent, and an optional action icon into a horizontal layout.
 * The indicator uses a fixed width, content flows to fill available space, and the action
 * box has a fixed size.
 *
 * @param data Data defining route type, action, icon and state information
 * @param tint Color for the indicator icon
 * @param background Color for the indicator line background
 * @param modifier Optional modifier for the outer Row
 * @param onClick Optional click handler for the entire route item; the item is only clickable
 * when it has an action or is the add-destination row
 * @param indicatorDimensions Sizes used for the indicator column
 */
@Composable
fun RouteItem(
    data: RouteConfig,
    tint: Color,
    background: Color,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    indicatorDimensions: IndicatorDimensions = RouteDefaults.defaultSizes()
) {
    // IntrinsicSize.Max makes the row as tall as its tallest child, which gives the indicator
    // column a bounded height so its weighted lower line reaches the bottom of the content. Clicks
    // are attached only when there is an action or the row adds a destination; with a null
    // onClick a tap does nothing.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .conditional(
                Modifier.clickable(onClick = { onClick?.invoke() }),
                data.action != null || data.rowType == RowType.AddDestination
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Left indicator column
        RouteIndicator(
            state = data.rowType,
            icon = data.routeMarker.imageVector,
            tint = tint,
            background = background,
            modifier = Modifier
                .resetSemantics()
                .width(indicatorDimensions.indicatorWidth())
        )

        // Center content that uses remaining space
        RouteContent(
            label = data.label,
            modifier = Modifier
                .weight(1f)
                .conditional(
                    Modifier.testTag("IN_RIDE_ADD_DESTINATION"),
                    data.rowType == RowType.AddDestination
                )
        )
        // The 8dp gap stays even when there is no action, so the content never reaches the row's
        // end.
        Spacer(modifier = Modifier.width(8.dp))

        // Right action button
        data.action?.let { action ->
            Box(
                modifier = Modifier
                    .height(44.dp)
                    .width(60.dp),
                contentAlignment = Alignment.Center
            ) {
                // The icon stays 20dp inside a fixed 44x60 box, so the content width depends only
                // on whether an action exists. Its test tag is set only for EditAction.
                Icon(
                    imageVector = action.icon,
                    contentDescription = action.contentDescription,
                    modifier = Modifier
                        .size(20.dp)
                        .conditional(
                            Modifier.testTag("IN_RIDE_EDIT_DESTINATION"),
                            data.action == RouteActionStyle.EditAction
                        )
                )
            }
        }
    }
}
