/*
 * Holds no state (Unit) and, when the super app is entered, calls reset on the injected
 * RiderAction to clear the selected rider.
 */
package taldalia

import app.dispatch.CoroutineDispatcherProvider
import app.rideforothers.RiderAction
import app.architecture.StatefulFlowViewModel

class SuperAppEntryViewModel(
    val updateSelectedRiderUseCase: RiderAction,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<Unit>(Unit, coroutineDispatcherProvider) {

    fun resetSelectedRider() {
        updateSelectedRiderUseCase.reset()
    }

    /**
     * Entering does nothing besides this reset.
     */
    fun onSuperAppEntered() {
        resetSelectedRider()
    }
}
