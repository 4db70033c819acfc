/*
 * Turns map camera moves, touch state, screen state and the chosen entrance title into one UI
 * state for a location picker. The three jobs started in init each listen to these private state
 * flows and write their own part of State: the suggested pins, the selector pin content, and the
 * nearest suggested location. The public update methods only push values into the flows, so
 * nothing is computed until the camera position and touch state have been reported. The last stuck
 * location lives in a shared repository and is cleared when this view model is cleared.
 */
package app.mappins

import androidx.lifecycle.viewModelScope
import app.address3.SelectorPinContentUiModel
import app.address3.MapSuggestion
import app.address3.toUiModel
import app.dispatch.CoroutineDispatcherProvider
import app.ride.request.ScreenState
import app.locationsuggestion.GetNearestSuggestionLatLngUseCase
import app.locationsuggestion.GetSuggestedMapPinsUseCase
import app.locationsuggestion.GetSuggestedTitleUseCase
import app.locationsuggestion.StuckLocationUpdater
import app.state4.RideRequestSuggestionsRepository
import app.architecture.StatefulFlowViewModel
import com.zalrerex.cartographer.LatLng
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.toCoordinates

class SelectLocationMapPinsViewModel(
    private val getSuggestedMapPinsUseCase: GetSuggestedMapPinsUseCase,
    private val getSelectorPinContentUseCase: GetSuggestedTitleUseCase,
    private val getNearestSuggestedLocationUseCase: GetNearestSuggestionLatLngUseCase,
    private val updateLastStuckLocationUseCase: StuckLocationUpdater,
    private val rideRequestLocationSuggestionRepository: RideRequestSuggestionsRepository,
    dispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<SelectLocationMapPinsViewModel.State>(SelectLocationMapPinsViewModel.State(), dispatcherProvider) {

    /**
     * Null until the map reports a position; consumers filter nulls, so nothing depending on the
     * camera runs before the first update.
     */
    private val cameraPosition = MutableStateFlow<LatLng?>(null)
    private val selectedEntranceTitle = MutableStateFlow<String?>(null)
    /**
     * Null means no touch has been reported yet, which holds back the selector pin until the first
     * report.
     */
    private val isTouchingMap = MutableStateFlow<Boolean?>(null)
    private val screenState = MutableStateFlow(ScreenState.None)

    /**
     * A touch start passes through at once, while a release waits 350 ms.
     */
    private fun debounceDelay(isTouching: Boolean) = if (isTouching) 0L else 350L

    init {
        fetchSuggestedMapPins()
        updateSelectorPinContent()
        updateNearestSuggestedLocation()
    }

    private fun fetchSuggestedMapPins() {
        viewModelScope.launch(ioDispatcher()) {
            // Any failure is printed and ends the collection, so pins stop updating for the rest
            // of this view model's life.
            kotlin.runCatching {
                // A new screen state cancels the previous suggestions stream, and the pair keeps
                // the screen the suggestions were loaded for.
                screenState.flatMapLatest { screenState ->
                    getSuggestedMapPinsUseCase.execute(screenState).filterNotNull().map { suggestions ->
                        screenState to suggestions
                    }
                }.collectLatest { (screen, suggestions) ->
                    applyState {
                        copy(suggestions = suggestions.toUiModel(screen))
                    }
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    private fun updateSelectorPinContent() {
        // Emits only after every input has a value; screenState starts at None and the title may
        // stay null.
        val flow = combine(
            screenState,
            cameraPosition.filterNotNull(),
            isTouchingMap.filterNotNull().debounce {
                // Example: touching true at 0 ms emits at once; false at 100 ms emits at 450 ms
                // unless another touch value arrives first, which replaces it.
                debounceDelay(it)
            },
            selectedEntranceTitle,
        ) { screenState, position, isTouching, title ->
            getSelectorPinContentUseCase.execute(position, screenState, title)
                .toUiModel(isTouching)
        }

        viewModelScope.launch(ioDispatcher()) {
            // An error is printed and ends this flow, so the selector pin stops updating.
            flow.catch { it.printStackTrace() }
                .collect { applyState { copy(selectorPin = it) } }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The stuck location is held in a shared repository, so it is reset here to keep it from
        // carrying over past this screen.
        rideRequestLocationSuggestionRepository.lastStuckLocation = null
    }

    private fun updateNearestSuggestedLocation() {

        val nonNullCameraPosition = cameraPosition.filterNotNull()

        viewModelScope.launch(ioDispatcher()) {
            // Positions are handled one at a time; because the source is a StateFlow, positions
            // arriving during a call are conflated to the latest.
            nonNullCameraPosition.catch { it.printStackTrace() }
                .collect { cameraPosition ->
                    val nearestSuggestedLocation = getNearestSuggestedLocationUseCase
                        .execute(
                            cameraPosition,
                            screenState.value.isOrigin(),
                        )

                    updateLastStuckLocationUseCase.execute(
                        cameraPosition = cameraPosition,
                        longLivedAddress = nearestSuggestedLocation
                    )

                    applyState { copy(nearestSuggestedLocation = nearestSuggestedLocation) }
                }
        }
    }

    data class State(
        val selectorPin: SelectorPinContentUiModel? = null,
        val nearestSuggestedLocation: LatLng? = null,
        val suggestions: ImmutableList<MapSuggestion> = persistentListOf(),
    )

    fun updateCameraPosition(cameraPosition: LatLng) {
        this.cameraPosition.update { cameraPosition }
    }

    fun updateIsTouchingMap(isTouching: Boolean) {
        this.isTouchingMap.update { isTouching }
    }

    fun updateLastStuckLocation(location: LatLng?) {
        // Passing null clears the stored location.
        rideRequestLocationSuggestionRepository.lastStuckLocation = location?.toCoordinates()
    }

    fun updateScreenState(screenState: ScreenState) {
        this.screenState.update { screenState }
    }

    fun updateSelectedEntranceTitle(title: String?) {
        this.selectedEntranceTitle.update { title }
    }
}
