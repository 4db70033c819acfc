package app.ride.inride

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bottomsheet.guide.InRideBottomSheetViewModel
import route.Route
import route.RouteConfig

@Composable
internal fun RouteContent(
    state: InRideBottomSheetViewModel.State,
    modifier: Modifier = Modifier,
    onRouteClicked: (Int, RouteConfig) -> Unit,
) {
    // Routes, click callback and modifier are passed straight through to Route.
    Route(state.routes, onRouteClicked, modifier)
}
