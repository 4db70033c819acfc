/*
 * Ties the lifetime of the waiting-time screen to the tracker. Creating the view model reports the
 * screen as opened, and clearing it reports a dismissal. Its state is just Unit.
 */
package ride.waitingtime2

import app.dispatch.CoroutineDispatcherProvider
import app.ride8.WaitingTimeTrackerOpener
import app.architecture.StatefulFlowViewModel

class WaitingTimeViewModel(
    private val notifyAddWaitingTimeDismissedUseCase: NotifyAddWaitingTimeDismissedUseCase,
    notifyWaitingTimeOpenedUseCase: WaitingTimeTrackerOpener,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<Unit>(
        initialState = Unit,
        coroutineDispatcherProvider = coroutineDispatcherProvider,
    ) {
    init {
        notifyWaitingTimeOpenedUseCase.execute()
    }

    /**
     * Runs whenever the view model is cleared, so every way of leaving the screen is recorded as a
     * dismissal.
     */
    override fun onCleared() {
        super.onCleared()
        notifyAddWaitingTimeDismissedUseCase.execute()
    }
}
