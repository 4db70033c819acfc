package app.errors2

import app.dispatch.CoroutineDispatcherProvider
import app.ride.tracking.RidePreviewCancelTracker
import app.ride.tracking.RidePreviewHomeRedirectTracker
import app.architecture.StatefulViewModel

/**
 * Keeps no state of its own. Both button handlers only forward the click to their event trackers.
 */
class PeykRidePreviewViewModel(
    private val peykRidePreviewSelectReDirectHomeEventLoggerUseCase: RidePreviewHomeRedirectTracker,
    private val peykRidePreviewReDirectCancelEventLoggerUseCase: RidePreviewCancelTracker,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<PeykRidePreviewViewModel.StabilityHolder>(PeykRidePreviewViewModel.StabilityHolder(), coroutineDispatcherProvider) {
    fun cancelButtonClicked() {
        peykRidePreviewReDirectCancelEventLoggerUseCase.execute()
    }

    fun homeButtonClicked() {
        peykRidePreviewSelectReDirectHomeEventLoggerUseCase.execute()
    }

    /**
     * An empty marker type. An instance of it is the initial state, and it carries no fields.
     */
    class StabilityHolder
}
