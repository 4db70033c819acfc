/*
 * Tracks a single send-receipt request and runs it on the IO dispatcher. A click sets the request
 * state to Loading, calls the use case, then stores either Success or a Failure carrying the
 * parsed error message, which the route observes.
 */
package ridereceipt

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.ridehistory.usecase.GetRideReceiptUseCase
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.launch
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success

class RideReceiptViewModel(
    private val getRideReceipt: GetRideReceiptUseCase,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<RideReceiptViewModel.State>(State(), coroutineDispatcherProvider) {

    fun onReceiveRideRequestClicked(rideId: String) {
        // Dropping clicks while Loading stops a second send from starting before the first one
        // finishes.
        if (currentState.requestState is Loading) return
        applyState {
            copy(requestState = Loading)
        }
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                getRideReceipt.sendRideReceipt(rideId)
            }.onSuccess {
                applyState {
                    copy(requestState = Success(Unit))
                }
            }.onFailure {
                it.printStackTrace()
                applyState {
                    // The Failure keeps the raw throwable along with the message the parser
                    // derived from it.
                    copy(requestState = Failure(it, errorParser.parse(it)))
                }
            }
        }

    }

    /**
     * The request state starts as Idle; Success or Failure stays until the next click replaces it
     * with Loading.
     */
    data class State(
        val requestState: Resource<Unit> = Idle,
    )
}
