/*
 * Sends a rider's yes/no answer to the in-ride question: it logs an event, stores the response
 * locally, then submits it, using the question kept in state. Answers arrive either at once
 * through answerQuestion or debounced through sendCurrentFeedbackResponse, and both end in
 * sendAnswer.
 */
package app.question

import analytics4.AnalyticsEventLogger
import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.ride.ui3.RideQuestion
import app.architecture.StatefulFlowViewModel
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class RideFeedbackViewModel(
    private val getRideFeedbackUseCase: GetRideFeedbackUseCase,
    private val submitRideQuestionUseCase: SubmitRideQuestionUseCase,
    private val feedbackResponseDataStore: RideQuestionResponseStore,
    private val userEventLogger: AnalyticsEventLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val debounceTimeout: Duration = 1.seconds,
) : StatefulFlowViewModel<RideFeedbackViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Null until the first answer and filtered out downstream; as a StateFlow, setting a value
     * equal to the current one emits nothing.
     */
    private val pendingAnswer = MutableStateFlow<Boolean?>(null)

    init {
        launch {
            getRideFeedbackUseCase.execute().collectSafely { feedback ->
                applyState { copy(rideFeedback = feedback) }
            }
        }
        launch {
            execute {
                // With a 1 s timeout, true at 0 ms then false at 400 ms sends only false, at about
                // 1.4 s; collectLatest also cancels a send still running when a newer answer
                // arrives.
                pendingAnswer.filterNotNull()
                    .debounce(debounceTimeout)
                    .collectLatest { answer ->
                        sendAnswer(answer)
                    }
            }
        }
    }

    /**
     * Skips the debounce.
     */
    fun answerQuestion(response: Boolean) {
        viewModelScope.launch(ioDispatcher()) {
            runCatching { sendAnswer(response) }
                .onFailure { e ->
                    e.printStackTrace()
                }
        }
    }

    private suspend fun sendAnswer(response: Boolean) {
        // Without a loaded question the answer is dropped, neither logged nor stored.
        val feedback = currentState.rideFeedback ?: return
        val rideId = feedback.rideId
        val rideStatus = feedback.rideStatus
        userEventLogger.execute("in_ride_rating_answered", mapOf("response" to response))
        feedbackResponseDataStore.updateResponse(
            RideQuestionResponse(
                response = response,
                rideId = rideId,
                rideStatus = rideStatus
            )
        )
        // Submission failures are swallowed, but the log and local store already hold the answer.
        runCatching {
            submitRideQuestionUseCase.execute(rideId, rideStatus, response)
        }
    }

    fun sendCurrentFeedbackResponse(response: Boolean) {
        pendingAnswer.value = response
    }

    data class State(val rideFeedback: RideQuestion? = null)
}
