/*
 * Composable content that reads state from the home, search-map and price-estimation countdown
 * view models and derives the search result locations from the search-map state. It passes all of
 * them, with the role and navigation flag, to a NavHostContent inside WithNavigation. A
 * LaunchedEffect runs SearchResetCoroutine whenever the search box state changes.
 */
package taxi.tap30.passenger.feature.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import navigation.WithNavigation
import role.RoleType
import compose.extension.state

/**
 * Compose content of [SelectNewDestinationScreen], wrapped in navigation.
 */
internal class NavigationContentLambda(
    private val screen: SelectNewDestinationScreen,
    private val role: RoleType,
    private val navigationState : MutableState<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val homeScreenState = screen.homeViewModel.state()
        val searchMapState = screen.searchMapViewModel().state()
        val priceEstimationCountDownTimerState = screen.priceEstimationCountDownTimerViewModel().state()

        // This reads the current home state value during composition, so a change in home state
        // triggers recomposition here.
        val searchBoxState = homeScreenState.value.searchBoxState

        // remember keeps one derivedStateOf across recompositions, so readers of
        // searchResultLocations are notified only when searchResultItemLocations changes, not on
        // every other search-map state change.
        val searchResultLocations = remember {
            derivedStateOf {
                searchMapState.value.searchResultItemLocations
            }
        }

        // The block is rebuilt only when searchBoxState or screen changes, and LaunchedEffect
        // cancels the running coroutine and starts a new one whenever searchBoxState changes.
        LaunchedEffect(key1 = searchBoxState, block = remember(searchBoxState, screen) { SearchResetCoroutine(searchBoxState, screen) })
        WithNavigation(content = NavHostContent(
            screen = screen,
            homeScreenState = homeScreenState,
            priceEstimationCountDownTimerState = priceEstimationCountDownTimerState,
            searchMapState = searchMapState,
            role = role,
            navigationState = navigationState,
            searchResultLocations = searchResultLocations
        ))

    }
}
