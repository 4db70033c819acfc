/*
 * Tracks the cancel-prebook request for the dialog and logs its two analytics events.
 * onCancelPrebookClick logs the submission, then runs SubmitAction through executeLoadable and
 * stores each Resource it reports in State. onGiveUpDismissed only logs.
 */
package cancelprebook

import analytics4.AnalyticsEventLogger
import app.dispatch.CoroutineDispatcherProvider
import app.extensions.executeLoadable
import app.ride.action.SubmitAction
import app.architecture.StatefulFlowViewModel
import app.resource.Idle
import app.resource.Resource

class CancelPrebookDialogViewModel(
    private val cancelPrebookRequestUseCase: SubmitAction,
    private val userEventLogger: AnalyticsEventLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<CancelPrebookDialogViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    fun onCancelPrebookClick(
        serviceKey: String,
        requestId: String
    ) {
        // Logged before the request starts, so the event is sent even when the cancellation later
        // fails.
        userEventLogger.execute("prebook_ride_card_give_up_submitted")

        // The result is written back into cancelPrebookRequest through applyState.
        executeLoadable(
            currentState = currentState.cancelPrebookRequest,
            task = {
                cancelPrebookRequestUseCase.execute(serviceKey, requestId)
            },
            onAction = { result: Resource<Unit> ->
                applyState {
                    copy(
                        cancelPrebookRequest = result
                    )
                }
            }
        )
    }

    fun onGiveUpDismissed() {
        userEventLogger.execute("prebook_ride_card_give_up_dismissed")
    }

    /**
     * Stays Idle until the first submit.
     */
    data class State(val cancelPrebookRequest: Resource<Unit> = Idle)
}
