/*
 * Lays out one NavigationRouteSelector per route, in list order, in a left-aligned, vertically
 * centred row. Each selector reports its own route through onRouteClicked. The compact flag picks
 * the sizing: a fixed 120 dp per selector, or an equal share of the row width.
 */
package app.route

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList as c_2
import app.navigation.ui.NavigationRouteSelectorUiModel
import app.shapes.CalbevanTheme

@Composable
fun NavigationRouteSelectorGroup(
    compact: Boolean,
    navigationRoutes: c_2<NavigationRouteSelectorUiModel>,
    modifier: Modifier = Modifier,
    onRouteClicked: (NavigationRouteSelectorUiModel) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        navigationRoutes.forEach { navigationRoute ->
            key(navigationRoute.geometry) {
                NavigationRouteSelector(
                    data = navigationRoute,
                    modifier = Modifier
                        .padding(horizontal = CalbevanTheme.paddings.p4)
                        .then(
                            if(compact)
                                Modifier.width(120.dp)
                            else
                                Modifier.weight(1f)
                        )
                ) {
                    // The route captured by this loop iteration is passed on, so the callback
                    // knows which selector was tapped.
                    onRouteClicked(navigationRoute)
                }
            }
        }
    }
}
