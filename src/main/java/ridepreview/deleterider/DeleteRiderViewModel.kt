/*
 * Runs a rider deletion through DeleteRiderUseCase and exposes its progress as one Resource in the
 * view model's state. A call moves the state to Loading, then to Success or to a Failure whose
 * title comes from ErrorMessageParser.
 */
package ridepreview.deleterider

import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.rideforothers.usecase.DeleteRiderUseCase
import app.architecture.StatefulFlowViewModel

internal class DeleteRiderViewModel(
    private val deleteRiderUseCase: DeleteRiderUseCase,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<DeleteRiderViewModel.DeleteRiderState>(
    initialState = DeleteRiderState(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

    fun deleteRider(riderId: String) {
        // A delete request is already running.
        if (currentState.deleteRiderState == Loading) return
        launch {
            applyState { copy(deleteRiderState = Loading) }
            // execute wraps the use case call so that exactly one of the onSuccess or onFailure
            // branches replaces Loading with the outcome.
            execute { deleteRiderUseCase.execute(riderId) }
                .onSuccess { applyState { copy(deleteRiderState = Success(Unit)) } }
                .onFailure { throwable ->
                    applyState {
                        copy(
                            deleteRiderState = Failure(
                                throwable = throwable,
                                title = errorParser.parse(throwable),
                            ),
                        )
                    }
                }
        }
    }

    /**
     * Idle means no delete has been attempted; after Success or Failure a new call is accepted
     * again, because only Loading blocks deleteRider.
     */
    data class DeleteRiderState(
        val deleteRiderState: Resource<Unit> = Idle,
    )
}
