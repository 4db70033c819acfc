/*
 * Composes the search box area of the new-destination screen. It collects state from the home view
 * model, the search box controller and the params delegate, and derives the search results from
 * the controller state. A reset runs whenever the search box state changes, and everything is then
 * passed to NavHostContent inside the navigation scope.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import composeui.state
import navigation.WithNavigation
import ridesearch.SearchActions

class SearchBoxContent(
    private val screen: SelectNewDestinationScreen,
    private val actions: SearchActions,
    private val pendingSuggestion: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        val homeState =
            state(screen.homeViewModel)
        val searchBoxControllerState =
            state(screen.searchBoxController)
        val paramsState =
            state(screen.paramsDelegate)

        val searchBoxState =
            homeState.value.searchBoxState
        // Keyed on the controller state object, so the provider is rebuilt only when that object
        // changes, not on every recomposition.
        val searchResultsProvider =
            remember(searchBoxControllerState) {
                SearchResultLocationsProvider(searchBoxControllerState = searchBoxControllerState)
            }
        // derivedStateOf is not wrapped in remember here, so a new derived state is created on
        // each recomposition.
        val searchResultsState =
            derivedStateOf(searchResultsProvider)

        // Restarts whenever searchBoxState changes, which cancels any reset still running for the
        // previous value.
        LaunchedEffect(searchBoxState) {
            CollapsedSearchResetCollector(
                state = searchBoxState,
                screen = screen,
            ).reset()
        }

        // NavHostContent is constructed afresh on each composition of this lambda and invoked at
        // once with the provided controller.
        WithNavigation { navHostController ->
            NavHostContent(
                screen = screen,
                homeState = homeState,
                paramsState = paramsState,
                searchResultsState = searchResultsState,
                searchBoxControllerState = searchBoxControllerState,
                actions = actions,
                pendingSuggestion = pendingSuggestion,
            )(navHostController)
        }
    }
}
