package app.latecancellation

import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import cancellation.PenaltyAppealRepository

class LateCancellationViewModel(
    private val lateCancellationRepository: PenaltyAppealRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<Unit>(Unit, coroutineDispatcherProvider) {

    /**
     * This view model holds only Unit as state, so clearing the notice goes straight to the
     * repository and pushes no state change.
     */
    fun clearLateCancellation() {
        lateCancellationRepository.updateCancellationNotice(null)
    }
}
