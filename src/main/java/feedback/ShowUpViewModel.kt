/*
 * On creation, the view model runs the show-up state update once in a coroutine and then records
 * success in its state, which starts as Idle.
 */
package feedback

import app.dispatch.CoroutineDispatcherProvider
import app.dispatch.coroutineDispatcherProvider
import app.inridetopbanner.usecase.UpdateShowUpStateAfterDelay
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowUpViewModel(
    private val updateShowUpState: UpdateShowUpStateAfterDelay,
    dispatcherProvider: CoroutineDispatcherProvider = coroutineDispatcherProvider(),
) : StatefulViewModel<ShowUpViewModel.State>(State(), dispatcherProvider) {
    init {
        updateShowUpDismissState()
    }

    private fun updateShowUpDismissState() {
        launch {
            withContext(ioDispatcher()) {
                updateShowUpState.execute()
                // Reached only if execute() returns without throwing; otherwise showUpStateUpdate
                // keeps its Idle default.
                applyState { copy(showUpStateUpdate = Success(Unit)) }
            }
        }
    }

    data class State(
        val showUpStateUpdate: Resource<Unit> = Idle,
    )
}
