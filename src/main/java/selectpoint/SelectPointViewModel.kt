/*
 * Backs a screen for picking a point on a map and showing its address. Each map move stores the
 * point in state, and a coroutine started at construction watches that state. It drops repeated
 * points, waits for 200 ms without change, cancels any running address lookup and starts a new
 * one. The lookup moves the address through loading, loaded, empty on error, or back to not loaded
 * when cancelled. Confirm sets the stored point as the routing destination and then asks to pop
 * back; back only asks to pop back.
 */
package selectpoint

import androidx.lifecycle.viewModelScope
import m2.BaseViewModel
import dispatchers.DispatcherProvider
import app.flags.LatLng
import geocoding.GetReverseUseCase
import navigation.guidance.RoutingLocation
import java.util.concurrent.CancellationException
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import map.state.Loadable
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded
import location.model.ReverseResult
import ui.pointaddress.PointAddressUiModel
import ui.pointaddress.toPointAddressUiModel
import app.navigation.format.SetDestinationUseCase as SetRoutingDestinationUseCase
import app.ui.viewmodel.executeLoadableResult

@OptIn(FlowPreview::class)
class SelectPointViewModel(
    private val setRoutingDestinationUseCase: SetRoutingDestinationUseCase,
    private val getReverseUseCase: GetReverseUseCase,
    coroutineDispatcherProvider: DispatcherProvider
) : BaseViewModel<SelectPointViewModel.State, Unit>(
    State(),
    coroutineDispatcherProvider
) {
    /**
     * Has no replay, so an event emitted while nothing collects shouldPopBack is not delivered
     * later.
     */
    private val shouldPopBackEvents = MutableSharedFlow<Unit>()
    val shouldPopBack: SharedFlow<Unit> = shouldPopBackEvents

    /**
     * Holds the latest lookup so the next point change can cancel and join it before starting
     * another.
     */
    private var reverseJob: Job? = null

    init {
        observePointChanged()
    }

    /**
     * Keeps the returned job for PointChangeCollector and sends each lookup stage to
     * handleReverseState.
     */
    internal fun getReverse(point: LatLng) {
        reverseJob = executeLoadableResult(
            currentState.pointAddress,
            task = { getReverseUseCase.execute(point) },
            onAction = { reverse -> handleReverseState(reverse) }
        )
    }

    /**
     * Each branch maps one lookup stage onto pointAddress only; selectedPoint is left untouched.
     */
    private fun handleReverseState(reverse: Loadable<ReverseResult>) {
        reverse.onLoading {
            showLoading()
        }
        reverse.onLoad { loadedReverse ->
            handleReverseSuccess(loadedReverse)
        }
        reverse.onFailed { error, _ ->
            handleReverseError(error)
        }
    }

    // A cancelled lookup resets the address instead of reporting a failure.
    private fun handleReverseError(error: Throwable) {
        when (error) {
            is CancellationException -> applyState { setIdleState() }
            else -> applyState { setErrorState() }
        }
    }

    private fun State.setIdleState(): State = copy(pointAddress = NotLoaded)

    /**
     * Loaded(null) marks a finished lookup with no address, which differs from NotLoaded, where no
     * lookup result is pending.
     */
    private fun State.setErrorState(): State = copy(pointAddress = Loaded(null))

    private fun showLoading() {
        applyState { setLoadingState() }
    }

    private fun State.setLoadingState(): State = copy(pointAddress = Loading)

    private fun handleReverseSuccess(loadedReverse: ReverseResult) {
        applyState { toLoadedState(loadedReverse) }
    }

    private fun State.toLoadedState(loadedReverse: ReverseResult): State =
        copy(pointAddress = Loaded(loadedReverse.toPointAddressUiModel()))

    private fun State.withSelectedPoint(point: LatLng): State =
        copy(selectedPoint = point)

    fun backClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            shouldPopBackEvents.emit(Unit)
        }
    }

    fun confirmClicked() {
        // If the map has never moved, the point is null and confirm does nothing, not even pop
        // back.
        val selectedPoint = currentState.selectedPoint ?: return
        setRoutingDestinationUseCase.execute(RoutingLocation(selectedPoint))
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            shouldPopBackEvents.emit(Unit)
        }
    }

    fun mapMoved(position: LatLng) {
        applyState { withSelectedPoint(position) }
    }

    fun observePointChanged() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // distinctUntilChanged comes before debounce, so state updates that only change
            // pointAddress repeat the same point and start no new lookup. Example: points sent at
            // 0 ms and 100 ms produce one lookup, for the 100 ms point, at about 300 ms.
            DebouncedPointFlow(stateFlow())
                .distinctUntilChanged()
                .debounce(200L)
                .collect(PointChangeCollector(this@SelectPointViewModel))
        }
    }

    /**
     * selectedPoint stays null until the first mapMoved call.
     */
    data class State(
        val selectedPoint: LatLng? = null,
        val pointAddress: Loadable<PointAddressUiModel?> = NotLoaded
    )

    // Cancels the running lookup before starting one for the new point.
    private class PointChangeCollector(
        private val viewModel: SelectPointViewModel
    ) : FlowCollector<LatLng?> {
        override suspend fun emit(value: LatLng?) {
            // The lookup is cancelled and awaited even when the new value is null, so a null point
            // just stops the old lookup.
            viewModel.reverseJob?.cancelAndJoin()
            value?.let(viewModel::getReverse)
        }
    }

    // Emits the selected point of each state.
    private class DebouncedPointFlow(
        private val source: Flow<State>
    ) : Flow<LatLng?> {
        override suspend fun collect(collector: FlowCollector<LatLng?>) {
            source.collect(PointFilterCollector(collector))
        }

        private class PointFilterCollector(
            private val collector: FlowCollector<LatLng?>
        ) : FlowCollector<State> {
            override suspend fun emit(value: State) {
                // Passes on every state's point, null included; filtering repeats is left to the
                // operators downstream.
                collector.emit(value.selectedPoint)
            }
        }
    }
}
