/*
 * Tracks whether the current ride allows calling the driver, and turns a call tap into a
 * SecureCallState event. At construction it collects the ride flow to keep State.callAvailable
 * current. onCallClick reads the latest ride once and picks a result by its call type. For secure
 * calls it asks the repository for a number while secureCallLoading is true. Both results and
 * failures go out through callResultEvent.
 */
package app.drivercall

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import app.call.model.CallAvailability
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.securecall.domain.SecureCallRepository
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ride.mapping2.GetRideUseCase
import securecall.ui.SecureCallState
import securecall.ui.toUiModel
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType

@Stable
class DriverCallViewModel(
    private val getRideUseCase: GetRideUseCase,
    private val secureCallRepository: SecureCallRepository,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<DriverCallViewModel.State>(State(), coroutineDispatcherProvider) {

    private val callEventFlow = MutableSingleEventFlow<SecureCallState>()
    val callResultEvent = callEventFlow.asSingleEventFlow()

    private val loadingState = MutableStateFlow(false)
    val secureCallLoading = loadingState.asStateFlow()

    init {
        observeDriverCallType()
    }

    private fun emitCallEvent(event: SecureCallState) {
        launch { callEventFlow.emit(event) }
    }

    private fun observeDriverCallType() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                getRideUseCase.getRide().collect { ride ->
                    applyState {
                        // A null ride also gives true, because null is not DriverCallType.None.
                        copy(callAvailable = ride?.callType !is DriverCallType.None)
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun onCallClick() {
        val ride = getRideUseCase.getRide().value ?: return
        // Ignores taps while a secure call request is still running.
        if (loadingState.value) return
        // Set before launching, not only inside the coroutine, so a second quick tap is rejected
        // even before the coroutine starts.
        if (ride.callType == DriverCallType.Secure) loadingState.value = true
        viewModelScope.launch(ioDispatcher()) {
            try {
                val result = when (val callType = ride.callType) {
                    is DriverCallType.None -> SecureCallState.NoCallOption(callType.notificationKey)
                    DriverCallType.Direct -> SecureCallState.ReadyToCall(ride.driver?.profile?.phoneNumber ?: "")
                    DriverCallType.Secure -> {
                        loadingState.value = true
                        // Suspends on the IO dispatcher, and the loading flag stays true until
                        // this returns or throws.
                        val secureCall = secureCallRepository.secureCall(ride.id)
                        loadingState.value = false
                        when (secureCall) {
                            is CallAvailability.Available -> SecureCallState.ReadyToCall(secureCall.phoneNumber)
                            is CallAvailability.NotAvailable -> SecureCallState.SecureCallDown(secureCall.notification.toUiModel())
                        }
                    }
                }
                emitCallEvent(result)
            } catch (e: Throwable) {
                e.printStackTrace()
                // Clears the flag if the repository throws, so the guard above does not block
                // every later tap.
                loadingState.value = false
                emitCallEvent(SecureCallState.Failed(errorParser.parse(e)))
            }
        }
    }

    data class State(
        val callAvailable: Boolean = true
    )

}
