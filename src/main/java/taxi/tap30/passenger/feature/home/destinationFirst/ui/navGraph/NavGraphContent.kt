package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalFocusManager
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

import compose.extension.LaunchOnce

/**
 * Navigation host content inside the bottom sheet.
 *
 * Starts the GPS check once, hosts the destination-first routes and, after the first
 * composition, passes the nav controller and focus manager to the graph.
 */
@Composable
internal fun NavGraphContent(
    graph: DestinationFirstNavGraph,
    homeState: State<DestinationFirstHomeViewModel.ViewState>,
    rideState: State<RideStateViewModel.ViewState>,
    navController: NavHostController,
) {
    // The GPS check starts once, not on each recomposition of this content.
    LaunchOnce {
        GpsCheckEffect(
            navController,
            homeState,
        )
    }

    NavHost(
        navController,
        graph.startDestination(),
        builder = NavHostBuilder(
            navController,
            graph,
            rideState,
        ),
    )

    // This is read during composition, because a composition local cannot be read inside the
    // LaunchedEffect block.
    val focusManager = LocalFocusManager.current

    // The Unit key runs this once per entry into composition, after the NavHost above has been
    // composed.
    LaunchedEffect(Unit) {
        InitialNavigationEffect(
            graph,
            navController,
            focusManager,
        )
    }
}
