/*
 * Holds the dialog's UI state. From creation it collects the ride stream, storing the latest ride
 * and whether chat is allowed. A call click asks PreferDirectCallUseCase for the driver's phone
 * number on the current ride, and each result is stored as a Resource in preferDirectCallResult,
 * which getCallUsingMyPhoneNumberButtonState turns into Loading or Enabled.
 */
package app.call.nosecurecall

import androidx.lifecycle.viewModelScope
import app.call.preference.PreferDirectCallUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.extensions.executeLoadable
import app.resource.Idle
import app.resource.Resource
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

internal class SecureCallNotAvailableViewModel(
    private val getRideUseCase: GetRideUseCase,
    private val preferDirectCallUseCase: PreferDirectCallUseCase,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<SecureCallNotAvailableViewModel.SecureCallNotAvailableUiState>(
    SecureCallNotAvailableViewModel.SecureCallNotAvailableUiState(), coroutineDispatcherProvider
) {

    var currentRide: Ride? = null
        private set

    init {
        observeRide()
    }

    private fun observeRide() {
        val nullableRideFlow = getRideUseCase.getRide()
        // If the flow throws, catch prints the trace and collection ends, so later ride changes no
        // longer update the state.
        viewModelScope.launch(ioDispatcher()) {
            nullableRideFlow.catch {
                it.printStackTrace()
            }.collect { mappedRide ->
                currentRide = mappedRide
                applyState {
                    // A null ride gives null != None, which is true, so chat stays enabled when
                    // there is no ride; only RideMessagingType.None disables it.
                    copy(isChatEnabled = mappedRide?.messagingType != RideMessagingType.None)
                }
            }
        }
    }

    fun onCallUsingMyPhoneNumberClick() {
        // With no current ride the click does nothing and the previous result stays.
        val ride = getRideUseCase.getRide().value ?: return
        executeLoadable(
            currentState = currentState.preferDirectCallResult,
            task = { preferDirectCallUseCase.execute(ride.id).driverProfilePhoneNumber },
            onAction = { applyState { copy(preferDirectCallResult = it) } },
            errorDecoder = errorParser
        )
    }

    /**
     * The defaults, Idle and chat enabled, are what the dialog shows before the first ride
     * arrives.
     */
    data class SecureCallNotAvailableUiState(
        val preferDirectCallResult: Resource<String> = Idle,
        val isChatEnabled: Boolean = true
    )
}
