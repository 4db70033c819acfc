package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavHostController

/**
 * Hands the nav controller and focus manager to the graph once the nav host is composed.
 */
internal suspend fun InitialNavigationEffect(
    graph: DestinationFirstNavGraph,
    navController: NavHostController,
    focusManager: FocusManager,
) {
    // This is called from a LaunchedEffect, so the nav host is already set up when it runs.
    graph.initNavigation(
        navController,
        focusManager,
    )
}
