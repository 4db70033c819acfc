/*
 * Holds the inbox screen's message list as a Resource. It starts Idle, becomes Loading when a load
 * begins, then becomes Success for each list the use case emits, or Failure with a parsed error.
 * Loading starts at construction and again on refresh, and one job tracks the current load.
 */
package inbox.viewmodel

import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.architecture.StatefulViewModel
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import inbox.usecase.GetInboxMessagesUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import taxi.tap30.passenger.feature.inbox.InboxMessage

class InboxViewModel(
    private val getInboxMessagesUseCase: GetInboxMessagesUseCase,
    private val errorMessageParser: ErrorMessageParser,
    dispatchers: CoroutineDispatcherProvider
) : StatefulViewModel<InboxViewModel.State>(
    State(),
    dispatchers
) {

    private var loadJob: Job? = null

    init {
        // Loading starts as soon as the view model is created, so the screen needs no first call.
        loadMessages()
    }

    private fun loadMessages() {
        // Ignores a call while a request is in flight.
        if (currentState.messages is Loading)
            return

        // Reached only when the state is not Loading, for example after a Success. Cancelling the
        // earlier job stops its collection, so two collections never write the state at once.
        loadJob?.cancel()
        loadJob = launch {
            applyState { copy(messages = Loading) }
            collectSafely(
                getInboxMessagesUseCase.getInbox().flowOn(ioDispatcher()),
                onError = { exception ->
                    exception.printStackTrace()
                    applyState {
                        copy(messages = Failure(exception, errorMessageParser.parse(exception)))
                    }
                }
            ) { messages ->
                applyState { copy(messages = Success(messages)) }
            }
        }
    }

    fun refresh() {
        loadMessages()
    }

    data class State(
        val messages: Resource<List<InboxMessage>> = Idle
    ) {
        /**
         * When messages has no data, the count is 0. For example, three loaded messages with one
         * seen give 2.
         */
        fun unreadCount(): Int = messages.data?.count { !it.seen } ?: 0
    }
}
