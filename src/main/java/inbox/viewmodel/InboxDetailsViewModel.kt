/*
 * Loads the details of one inbox message, picked by the id given at construction, and keeps the
 * outcome as a Resource in the view state. Construction starts the first load, and retry runs it
 * again. Each load sets Loading, fetches on the I/O dispatcher, then ends in Success or Failure.
 */
package inbox.viewmodel

import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.architecture.StatefulViewModel
import inbox.usecase.GetInboxMessageDetailsUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail

class InboxDetailsViewModel(
    private val messageId: String,
    private val getInboxMessageDetails: GetInboxMessageDetailsUseCase,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<InboxDetailsViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    init {
        loadDetails()
    }

    fun loadDetails() {
        // A call made while a load is in flight returns at once, so repeated retries don't start
        // parallel fetches.
        if (currentState.messages is Loading)
            return

        launch {
            applyState { copy(messages = Loading) }
            withContext(ioDispatcher()) {
                // runCatching turns any thrown exception into a failed Result, so the fold below
                // handles both outcomes after returning from the I/O dispatcher.
                runCatching {
                    getInboxMessageDetails.getDetails(messageId)
                }
            }.fold(
                onSuccess = { result ->
                    applyState {
                        copy(messages = Success(result))
                    }
                },
                onFailure = { exception ->
                    exception.printStackTrace()
                    applyState {
                        copy(messages = Failure(exception, errorParser.parse(exception)))
                    }
                }
            )
        }
    }

    fun retry() {
        loadDetails()
    }

    data class State(
        val messages: Resource<InboxMessageDetail> = Idle
    )
}
