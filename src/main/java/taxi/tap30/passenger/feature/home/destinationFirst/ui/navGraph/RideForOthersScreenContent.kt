package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import composeext.state
import ridepreview.rideforothers.RideForOthersNavigationHandler
import searchfirst.SearchFirstScreen

internal class RideForOthersScreenContent(
    private val graph: DestinationFirstNavGraph,
    private val navController: NavController,
    private val entrancesState: androidx.compose.runtime.State<SearchState>,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val viewModel = graph.rideForOthersViewModel
        val viewModelState = viewModel.state().value

        // Gets the same view model that changeRider uses below.
        RideForOthersNavigationHandler(
            navController = navController,
            viewModel = graph.rideForOthersViewModel
        )

        // Reading entrancesState.value here makes this content recompose when it changes.
        // Callbacks are new instances each time and reach the view models through the graph when
        // invoked.
        SearchFirstScreen(
            searchState = entrancesState.value,
            viewModelState = viewModelState,
            onEvent = SearchEventHandler(graph),
            focusedMode = SearchModeHandler(graph),
            changeRider = ChangeRiderAction(graph.rideForOthersViewModel),
            onBack = BackPressAction(graph)
        )
    }
}
