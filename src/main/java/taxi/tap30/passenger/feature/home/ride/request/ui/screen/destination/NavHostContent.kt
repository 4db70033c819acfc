/*
 * Hosts the destination-selection navigation graph in Compose. The class holds the screen and the
 * state objects handed down from the search box; its invoke composable adds a remembered overlay
 * slot and the current haptic feedback handle. It then gives all of these, with the root
 * controller, to an AnimatedNavHostBuilder that builds the routes, starting at the Main route.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.navigation.NavHostController
import common.RequestState
import composeui.TapsiAnimatedNavHost
import destinationselection.DestinationSelectionViewModel
import app.errors2.RideRequestViewModel
import app.theme2.LocalNavigation
import app.map.overlay2.Overlay
import ridesearch.SearchActions
import search.SearchResultLocation
import search.SearchState

class NavHostContent(
    private val screen: SelectNewDestinationScreen,
    private val homeState: State<RideRequestViewModel.State>,
    private val paramsState: State<DestinationSelectionViewModel.State>,
    private val searchResultsState: State<RequestState<List<SearchResultLocation>>>,
    private val searchBoxControllerState: State<SearchState>,
    private val actions: SearchActions,
    private val pendingSuggestion: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(
        navHostController: NavHostController,
    ) {
        // remember keeps the overlay slot across recompositions; it starts as null, and this same
        // instance is the one given to the builder.
        val overlay = remember {
            mutableStateOf<Overlay.Type?>(null)
        }
        // Read here because CompositionLocals can be read only during composition, and the handle
        // is passed to the builder.
        val haptic = LocalHapticFeedback.current

        // The host is driven by the controller from LocalNavigation, while the navHostController
        // parameter goes to the builder as rootNavController, so two controllers are in play here.
        TapsiAnimatedNavHost(
            navController = LocalNavigation.current,
            startDestination = SelectNewDestinationRoute.Main.routeName(),
            builder = AnimatedNavHostBuilder(
                screen = screen,
                homeState = homeState,
                paramsState = paramsState,
                searchResultsState = searchResultsState,
                searchBoxControllerState = searchBoxControllerState,
                actions = actions,
                pendingSuggestion = pendingSuggestion,
                haptic = haptic,
                rootNavController = navHostController,
                overlay = overlay,
            ),
        )
    }
}
