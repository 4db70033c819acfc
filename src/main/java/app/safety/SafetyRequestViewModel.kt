/*
 * View model behind the safety request screen. It reads the call-center number and GPS state from
 * their data stores on every access. requestSafety runs the old-safety use case through
 * executeLoadable and stores the returned Resource in the screen state.
 */
package app.safety

import app.callcenter.PhoneNumberHolder
import app.resource.Resource
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.extensions.executeLoadable
import location4.LocationProvider2
import passenger.safety.ui.SafetyViewModel
import safety.state.RequestOldSafetyUseCase
import taxi.tap30.passenger.domain.entity.ActiveSafety

class SafetyRequestViewModel(
    private val requestOldSafetyUseCase: RequestOldSafetyUseCase,
    private val errorParser: ErrorMessageParser,
    private val userLocationDataStore: LocationProvider2,
    private val callCenterNumberDataStore: PhoneNumberHolder,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : SafetyViewModel(
    coroutineDispatcherProvider
) {

    /**
     * Not cached: every read goes back to the holder, so it reflects its latest number.
     */
    override val callCenterNumber: String
        get() = callCenterNumberDataStore.getNumber().phoneNumber

    override val isGpsEnabled: Boolean
        get() = userLocationDataStore.isGpsEnabled()

    override fun requestSafety() {
        // Passes the current safetyRequest value, the request block and errorParser; the resulting
        // Resource comes back through onSafetyLoaded.
        executeLoadable(
            currentState.safetyRequest,
            {
                requestOldSafetyUseCase.execute()
            },
            ::onSafetyLoaded,
            errorParser
        )
    }

    private fun onSafetyLoaded(safetyRequest: Resource<ActiveSafety>) {
        // copy replaces only safetyRequest and leaves every other state field as it was.
        applyState {
            copy(safetyRequest = safetyRequest)
        }
    }
}
