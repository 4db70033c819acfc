/*
 * Composable body of the select-new-destination screen. It collects the home, search-box and
 * select view model states from the screen and derives the search result locations from the
 * search-box state. It restarts a search-box effect whenever the home state's searchBoxState
 * changes. It then wraps NavigationContent inside WithNavigation. The states are passed down as
 * State objects rather than plain values, so children read them lazily and recompose on their own.
 */
package taxi.tap30.passenger.feature.home.destination

import dg0.LocationItem
import compose.extension.state
import gg0.SearchBox
import k40.ScreenState
import kr.ResultState
import navigation.WithNavigation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ridepreview.search.SearchBoxState
import w00.SelectNewDestinationViewModel
import z0.composableLambda

class ScreenContent(
    private val screen: SelectNewDestinationScreen,
    private val screenState: ScreenState,
    private val showRemoveState: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The body is skipped only when the changed flags masked with 11 equal 2 and the composer
        // allows skipping. In that case skipToGroupEnd keeps the previous output.
        if (!((changed and 11) == 2 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    549334376,
                    changed,
                    -1,
                    "taxi.tap30.passenger.feature.home.destination.SelectNewDestinationScreen.onViewCreated.<anonymous>.<anonymous>.<anonymous> (SelectNewDestinationScreen.kt:284)",
                )
            }
            val homeStateHolder = state(screen.homeViewModel, composer, 8)
            val searchItemsState = state(screen.searchBoxViewModel, composer, SearchBox.`$stable`)
            val screenStateHolder =
                state(screen.selectNewDestinationViewModel, composer, SelectNewDestinationViewModel.`$stable`)
            val searchBoxState: SearchBoxState = homeStateHolder.value.searchBoxState
            // The provider is rebuilt only when the searchItemsState object itself changes, not
            // when its value changes. This works because the provider reads the value on every
            // call.
            composer.startReplaceableGroup(406367662)
            val searchItemsChanged = composer.changed(searchItemsState)
            var rememberedProvider = composer.rememberedValue()
            if (searchItemsChanged || rememberedProvider == Composer.Empty) {
                rememberedProvider = SearchResultLocationsProvider(searchItemsState)
                composer.updateRememberedValue(rememberedProvider)
            }
            val function = rememberedProvider as Function0<ResultState<List<LocationItem>>>
            composer.endReplaceableGroup()
            // Derived state notifies readers only when the computed searchResultItemLocations
            // differs. Other updates to the search items therefore do not recompose the location
            // readers.
            val resultItemLocations = derivedStateOf(function)
            // Keyed on searchBoxState: a new value cancels the running SearchBoxStateEffect and
            // launches a new one with that state.
            LaunchedEffect(
                searchBoxState,
                SearchBoxStateEffect(searchBoxState, screen, null),
                composer,
                64
            )
            WithNavigation(
                null,
                null,
                null,
                composableLambda(
                    composer,
                    -17385119,
                    true,
                    NavigationContent(
                        screen = screen,
                        homeEventState = homeStateHolder,
                        selectState = screenStateHolder,
                        locationsState = resultItemLocations,
                        searchItemsState = searchItemsState,
                        screenState = screenState,
                        showRemoveState = showRemoveState
                    )
                ),
                composer,
                3072,
                7
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
