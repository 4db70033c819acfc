package app.drivercall

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import app.call.model.CallAvailability
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.albelia.domain.AlbeLiaRepository
import app.fenbenix.StatefulFlowViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ride.mapping2.GetRideUseCase
import albelia.ui.AlbeLiaState
import albelia.ui.toUiModel
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType

@Stable
class DriverCallViewModel(
    private val getRideUseCase: GetRideUseCase,
    private val albeLiaRepository: AlbeLiaRepository,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<DriverCallViewModel.State>(State(), coroutineDispatcherProvider) {

    private val callEventFlow = MutableSingleEventFlow<AlbeLiaState>()
    val callResultEvent = callEventFlow.asSingleEventFlow()

    private val loadingState = MutableStateFlow(false)
    val albeLiaLoading = loadingState.asStateFlow()

    init {
        observeDriverCallType()
    }

    private fun emitCallEvent(event: AlbeLiaState) {
        // Emits in its own coroutine so callers never suspend.
        launch { callEventFlow.emit(event) }
    }

    private fun observeDriverCallType() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                getRideUseCase.getRide().collect { ride ->
                    applyState {
                        // A null ride gives true, so the call option stays available while no ride
                        // is known.
                        copy(callAvailable = ride?.callType !is DriverCallType.None)
                    }
                }
            } catch (e: Throwable) {
                // A failure ends observation; callAvailable keeps its last value.
                e.printStackTrace()
            }
        }
    }

    fun onCallClick() {
        // Uses the current ride snapshot; with no ride the tap does nothing.
        val ride = getRideUseCase.getRide().value ?: return
        // Taps are ignored while a secure call lookup is running.
        if (loadingState.value) return
        if (ride.callType == DriverCallType.Secure) loadingState.value = true
        viewModelScope.launch(ioDispatcher()) {
            try {
                val result = when (val callType = ride.callType) {
                    is DriverCallType.None -> AlbeLiaState.NoCallOption(callType.notificationKey)
                    DriverCallType.Direct -> AlbeLiaState.ReadyToCall(ride.driver?.profile?.phoneNumber ?: "")
                    DriverCallType.Secure -> {
                        loadingState.value = true
                        val albeLia = albeLiaRepository.albeLia(ride.id)
                        loadingState.value = false
                        when (albeLia) {
                            is CallAvailability.Available -> AlbeLiaState.ReadyToCall(albeLia.phoneNumber)
                            is CallAvailability.NotAvailable -> AlbeLiaState.AlbeLiaDown(albeLia.notification.toUiModel())
                        }
                    }
                }
                emitCallEvent(result)
            } catch (e: Throwable) {
                e.printStackTrace()
                // Must be cleared here as well, or a failed secure lookup would leave the guard
                // below rejecting every later tap.
                loadingState.value = false
                emitCallEvent(AlbeLiaState.Failed(errorParser.parse(e)))
            }
        }
    }

    data class State(
        val callAvailable: Boolean = true
    )

}
