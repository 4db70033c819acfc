/*
 * Drives a city-search screen. Query text goes into a state flow. Each change sets the city list
 * to Loading at once. After 500 ms with no further change, the latest query is searched around the
 * origin location, and each place is paired with its formatted distance before the list is
 * published as Success. A separate flag switches the page between visible and hidden, starting
 * Idle and visible.
 */
package app.search

import app.dispatch.CoroutineDispatcherProvider
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.ride.suggestion.GetDistanceFromUserUseCase
import app.ride.suggestion.IntercityDestinationClickTracker
import app.ride.suggestion.SearchCityUseCase
import app.search.model.SearchCityItemWithFormattedDistance
import app.search.model.SearchCityPageState
import app.architecture.StatefulFlowViewModel
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

class SearchCityViewModel(
    private val originLocation: LatLng,
    private val searchCityUseCase: SearchCityUseCase,
    private val distanceFromUserLocationFormattedUseCase: GetDistanceFromUserUseCase,
    private val citySearchItemClickLoggerUseCase: IntercityDestinationClickTracker,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<SearchCityViewModel.State>(
    initialState = SearchCityViewModel.State(Idle),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    /**
     * Starts empty, so the collector receives "" on launch and, after the debounce, runs one
     * search with an empty query. Being a StateFlow, it ignores a value equal to the current one,
     * so re-sending the same text triggers nothing.
     */
    private val searchQuery = MutableStateFlow("")

    init {
        initiateSearchUpdateListener()
    }

    private fun State.hideSearchCity() = copy(
        searchCityPageState = SearchCityPageState.Hidden
    )

    private fun State.showSearchCity() = copy(
        searchCityPageState = SearchCityPageState.Visible
    )

    private fun State.clearCities() = copy(
        cities = Loading
    )

    private fun State.withCities(cities: List<SearchCityItemWithFormattedDistance>) = copy(
        cities = Success(cities)
    )

    private fun updateCities(cities: List<SearchCityItemWithFormattedDistance>) = applyState {
        withCities(cities)
    }

    private fun initiateSearchUpdateListener() {
        launch {
            execute {
                // onEach sits before debounce so every keystroke shows Loading, even one that is
                // then dropped. mapLatest cancels a search still running when a newer query gets
                // through. For example, typing "Te" then "Teh" within 500 ms shows Loading twice
                // but searches only "Teh".
                searchQuery
                    .onEach { applyState { clearCities() } }
                    .debounce(500)
                    .mapLatest { searchCityUseCase.execute(it, originLocation) }
                    .map { it.map { place -> SearchCityItemWithFormattedDistance(place, distanceFromUserLocationFormattedUseCase.execute(place.camera)) } }
                    .collectSafely { updateCities(it) }
            }
        }
    }

    fun logCitySearchItemClicked() {
        citySearchItemClickLoggerUseCase.execute()
    }

    /**
     * A null query becomes empty, so it behaves like clearing the field.
     */
    fun searchQueryUpdated(s: String?) {
        searchQuery.value = s.orEmpty()
    }

    /**
     * Anything other than Visible, which here means Hidden, switches to Visible.
     */
    fun toggleSearchCityPageState() {
        if (currentState.searchCityPageState == SearchCityPageState.Visible)
            applyState {
                hideSearchCity()
            }
        else applyState {
            showSearchCity()
        }
    }

    /**
     * Only cities has to be supplied, and the page state defaults to Visible.
     */
    data class State(
        val cities: Resource<List<SearchCityItemWithFormattedDistance>>,
        val searchCityPageState: SearchCityPageState = SearchCityPageState.Visible
    )

}
