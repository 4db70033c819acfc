/*
 * Lays out the preview bottom sheet as a centered column: a grabber handle, the route selector
 * group, a bold divider and the maneuver list, with 16 dp gaps above and below the selector. Route
 * clicks go straight to the caller's callback, and the selector gets showRouteSelector as its
 * compact flag.
 */
package app.route

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.grabber.Grabber
import app.shapes.CalbevanTheme as AppTheme
import app.navigation.ui.NavigationRouteSelectorUiModel
import app.tracking.ManeuverUiModel
import font.FontWeight2 as DividerWeight
import font.CalbevanDivider
import kotlinx.collections.immutable.ImmutableList

@Composable
fun PreviewBottomSheetContent(
    showRouteSelector: Boolean,
    navigationRoutes: ImmutableList<NavigationRouteSelectorUiModel>,
    maneuvers: ImmutableList<ManeuverUiModel>,
    modifier: Modifier = Modifier,
    onRouteClicked: (NavigationRouteSelectorUiModel) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caller's modifier is applied here as well as to the Column, so any padding or size
        // passed in affects both the sheet and the grabber.
        Grabber(
            modifier = modifier
                .fillMaxWidth()
                .height(12.dp),
        )
        Spacer(modifier = Modifier.height(16.dp))
        NavigationRouteSelectorGroup(
            compact = showRouteSelector,
            navigationRoutes = navigationRoutes,
            onRouteClicked = onRouteClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.paddings.p16,
                    vertical = 0.dp
                )
        )
        Spacer(modifier = Modifier.height(16.dp))
        CalbevanDivider(DividerWeight.Bold)
        PreviewManeuvers(maneuvers = maneuvers)
    }
}
