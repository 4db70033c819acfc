/*
 * Draws a vertical list of route stops, one RouteItem per RouteConfig, each tinted by its marker
 * and sharing one connector color and one size set. Clicks report the item's zero-based index and
 * its config to the optional callback.
 */
package route

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.compose.indicator.IndicatorDimensions
import app.navigation.route.colors.RouteIndicatorColors
import app.navigation.route.RouteDefaults
import kotlinx.collections.immutable.ImmutableList
import taxi.tap30.passenger.compose.designsystem.testautomaion.UiTestTags

@Composable
fun Route(
    data: ImmutableList<RouteConfig>,
    onItemClick: ((Int, RouteConfig) -> Unit)? = null,
    modifier: Modifier = Modifier,
    colors: RouteIndicatorColors = RouteDefaults.defaultColors(),
    dimensions: IndicatorDimensions = RouteDefaults.defaultSizes()
    ) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (item in data.withIndex()){
            // Sets the shared route number to the one-based position before each item is tagged,
            // so the third entry gets "3".
            UiTestTags.routNo = item.index?.plus(1).toString()
            // With no onItemClick, tapping an item does nothing.
            RouteItem(
                modifier = Modifier.testTag(UiTestTags.IN_RIDE_DESTINATION()),
                data = item.value,
                onClick = {
                    onItemClick?.invoke(item.index,item.value)
                },
                tint = colors.indicatorColor(item.value.routeMarker),
                background = colors.indicatorConnectorColor(),
                indicatorDimensions = dimensions
            )
        }
    }
}
