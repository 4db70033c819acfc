/*
 * Declares what a safety screen's view model must supply: a call centre number, a GPS flag and a
 * request action. The request's progress is held in State, starting as Idle.
 */
package passenger.safety.ui

import app.dispatch.CoroutineDispatcherProvider
import app.resource.Idle
import app.resource.Resource
import app.architecture.StatefulFlowViewModel
import taxi.tap30.passenger.domain.entity.ActiveSafety

abstract class SafetyViewModel(
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<SafetyViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {
    abstract val callCenterNumber: String
    abstract val isGpsEnabled: Boolean

    abstract fun requestSafety()

    data class State(
        val safetyRequest: Resource<ActiveSafety> = Idle
    )
}
