/*
 * Tracks the sending of one suggestion feedback. The state becomes Loading, the send runs on the
 * IO dispatcher, and then the state becomes Failure with the thrown exception or Success.
 */
package app.location7

import app.dispatch.CoroutineDispatcherProvider
import app.nearby2.FeedbackSender
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.api.SuggestionFeedback

class FeedbackViewModel(
    private val sendFeedback: FeedbackSender,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    StatefulViewModel<FeedbackViewModel.State>(
        initialState = State(Idle),
        dispatcherProvider = coroutineDispatcherProvider
    ) {

    fun feedbackOccurs(suggestionFeedback: SuggestionFeedback) {
        applyState { copy(feedbackState = Loading) }
        launch {
            withContext(ioDispatcher()) {
                // runCatching wraps any exception from send in a Result, so a failed send ends as
                // Failure state instead of escaping the coroutine.
                sendFeedback.runCatching { send(suggestionFeedback) }
                    .also {
                        it.exceptionOrNull()?.also { e1 -> applyState { copy(feedbackState = Failure(e1)) } }
                            ?: applyState { copy(feedbackState = Success(Unit)) }
                    }
            }
        }
    }


    /**
     * The state starts as Idle before any feedback is sent.
     */
    data class State(
        val feedbackState: Resource<Unit>,
    )
}
