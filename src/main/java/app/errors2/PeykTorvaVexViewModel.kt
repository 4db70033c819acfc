package app.errors2

import app.dispatch.CoroutineDispatcherProvider
import app.ride.tracking.TorvaVexCancelTracker
import app.ride.tracking.TorvaVexHomeRedirectTracker
import app.fenbenix.StatefulViewModel

/**
 * Keeps no state of its own. Both button handlers only forward the click to their event trackers.
 */
class PeykTorvaVexViewModel(
    private val peykTorvaVexSelectReDirectHomeEventLoggerUseCase: TorvaVexHomeRedirectTracker,
    private val peykTorvaVexReDirectCancelEventLoggerUseCase: TorvaVexCancelTracker,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<PeykTorvaVexViewModel.StabilityHolder>(PeykTorvaVexViewModel.StabilityHolder(), coroutineDispatcherProvider) {
    fun cancelButtonClicked() {
        peykTorvaVexReDirectCancelEventLoggerUseCase.execute()
    }

    fun homeButtonClicked() {
        peykTorvaVexSelectReDirectHomeEventLoggerUseCase.execute()
    }

    /**
     * An empty marker type. An instance of it is the initial state, and it carries no fields.
     */
    class StabilityHolder
}
