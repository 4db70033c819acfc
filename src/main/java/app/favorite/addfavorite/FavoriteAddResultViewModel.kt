/*
 * Holds screen state for the outcome of adding a favorite, plus a short address for a chosen
 * location. Once built, it collects the result-status flow and copies each emitted Resource into
 * state. The UI calls resultHandled to reset the status to Idle after reacting. updateShortAddress
 * looks up an address on the IO dispatcher and stores only a non-null short address.
 */
package app.favorite.addfavorite

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.favorite2.FavoriteAddResultProvider
import app.location.mapmovement.GetLocationAddressUseCase
import app.resource.Idle
import app.resource.Resource
import app.architecture.StatefulFlowViewModel
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.toCoordinates

class FavoriteAddResultViewModel(
    private val getFavoriteAddResultStatusUseCase: FavoriteAddResultProvider,
    private val getLocationAddress: GetLocationAddressUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<
    FavoriteAddResultViewModel.FavoriteAddResultState
    >(
    initialState = FavoriteAddResultState(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    // Collection starts at construction, so no caller has to trigger it before statuses reach
    // state.
    init {
        collectResultStatus()
    }

    data class FavoriteAddResultState(
        val resultStatus: Resource<Unit> = Idle,
        val shortAddress: String? = null
    )

    private fun FavoriteAddResultState.idleState() = copy(
        resultStatus = Idle
    )

    private fun collectResultStatus() {
        launch {
            getFavoriteAddResultStatusUseCase.execute()
                .collect(ResultStatusCollector())
        }
    }

    // Resetting to Idle stops an already-handled success or error from being acted on again when
    // state is re-read.
    fun resultHandled() = applyState { idleState() }

    fun updateShortAddress(location: LatLng) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // look up the place for the location
                val address =
                    getLocationAddress.execute(location.toCoordinates()).getOrNull()
                // A failed lookup, a null address or a null short address leaves the previous
                // shortAddress unchanged.
                address?.shortAddress?.let {
                    applyState {
                        copy(
                            shortAddress = it
                        )
                    }
                }

            } catch (t: Throwable) {
                // Lookup exceptions are only printed, and state stays as it was.
                t.printStackTrace()
            }
        }
    }

    // Each emitted value replaces resultStatus outright, while copy keeps shortAddress intact.
    private inner class ResultStatusCollector : FlowCollector<Resource<Unit>> {
        override suspend fun emit(value: Resource<Unit>) = applyState {
            withResultStatus(
                resultStatus = value
            )
        }

        private fun FavoriteAddResultState.withResultStatus(
            resultStatus: Resource<Unit>
        ) = copy(resultStatus = resultStatus)
    }
}
