/*
 * Copies each non-null destination update from the request flow into this view model's state, and
 * resets that state to null after navigation to the ride request screen.
 */
package app.editridereview.preview

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.ride.destination.DestinationUpdate
import ride.request.RequestFlowProvider
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ChangeRideParametersViewModel(
    getChangeRideParametersUseCase: RequestFlowProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<DestinationUpdate?>(
    null,
    coroutineDispatcherProvider,
) {
    init {
        // Null emissions are dropped here, so only navigatedToRideRequestScreen sets the state
        // back to null.
        val updateParametersFlow = getChangeRideParametersUseCase.requestFlow
            .filterNotNull()

        viewModelScope.launch(ioDispatcher()) {
            // An upstream error is printed and ends collection, so later updates are not picked
            // up.
            updateParametersFlow
                .catch { it.printStackTrace() }
                .collect { updateRequestParameters ->
                    applyState { updateRequestParameters }
                }
        }
    }

    fun navigatedToRideRequestScreen() {
        applyState { null }
    }
}
