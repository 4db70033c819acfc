/*
 * Acts as the NavHost builder lambda. When invoked, it registers the flow's destinations on the
 * given NavGraphBuilder, each keyed by its route's routName(), and attaches the nested
 * ride-for-others graph.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import compose.extension.fullWidthDialog

import app.rfo.rfoNavGraph

/**
 * NavHost builder for the destination-first flow.
 *
 * Registers the GPS alert dialog, the route destinations and the ride-for-others graph.
 */
internal class NavHostBuilder(
    private val navController: NavHostController,
    private val graph: DestinationFirstNavGraph,
    private val rideState: State<RideStateViewModel.ViewState>,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navHost: NavGraphBuilder) {
        // The GPS alert is registered as a full-width dialog destination rather than a full-screen
        // composable.
        navHost.fullWidthDialog(DestinationFirstRoute.GpsAlert.routName()) {
            GpsAlertSheetContent(navController)
        }
        navHost.composable(DestinationFirstRoute.RideForOthers.routName()) {
            RideForOthersScreenContent(
                graph,
                navController,
                rideState,
            )
        }
        navHost.composable(DestinationFirstRoute.FindOnMap.routName()) {
            FindOnMapScreenContent(graph)
        }
        // OriginOnMap is a separate route from FindOnMap, and origin picking uses
        // FindOnMapContent.
        navHost.composable(DestinationFirstRoute.OriginOnMap.routName()) {
            FindOnMapContent(graph)
        }
        // Back from the nested graph pops to the RideForOthers route while keeping it on the
        // stack, and rider changes are forwarded to the destination-first view model.
        navHost.rfoNavGraph(
            navController,
            graph.rideForOthersViewModel,
            PopBackStackAction(navController),
            RiderChangedHandler(graph),
        )
    }
}
