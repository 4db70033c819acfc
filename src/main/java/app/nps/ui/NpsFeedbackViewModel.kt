/*
 * Holds the post-ride question for one ride and changes it only from coroutines launched on the IO
 * dispatcher. On construction it reads the current app config, and it loads the question for
 * rideId into State only when the post-ride feedback config is enabled. Answering clears the
 * question from state, logs the answer, then submits it. Any failure in these flows is printed and
 * swallowed, so state keeps whatever it held when the failure happened.
 */
package app.nps.ui

import androidx.lifecycle.viewModelScope
import analytics4.AnalyticsEventLogger
import app.config8.AppConfigRepository
import app.dispatch.CoroutineDispatcherProvider
import kotlinx.coroutines.launch
import app.question.GetInNpsQuestionUseCase
import app.question.SubmitRideQuestionUseCase
import app.ride.ui3.RideQuestion
import app.architecture.StatefulFlowViewModel

class NpsFeedbackViewModel(
    val rideId: String,
    val getInNPSQuestionUseCase: GetInNpsQuestionUseCase,
    private val submitRideQuestionUseCase: SubmitRideQuestionUseCase,
    private val appConfigDataStore: AppConfigRepository,
    private val userEventLogger: AnalyticsEventLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<NpsFeedbackViewModel.State>(
    State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

    /**
     * Config check starts at construction, so the question is fetched without any call from the
     * UI.
     */
    init {
        observeAppConfig()
    }

    fun fetchRideQuestion() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                getInNPSQuestionUseCase.execute(rideId)
            }.onSuccess { result ->
                applyState { copy(rideQuestion = result) }
            }.onFailure { it.printStackTrace() }
        }
    }

    fun answerNPSQuestion(answer: Boolean) {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // With no question loaded the block is skipped, so nothing is logged or submitted.
                currentState.rideQuestion?.run {
                    val rideId = this.rideId
                    val rideStatus = this.rideStatus
                    // State is cleared before logging and submitting, so the question disappears
                    // even if the submit fails, and a second answer then finds null and does
                    // nothing.
                    applyState { copy(rideQuestion = null) }
                    userEventLogger.execute(
                        eventKey = "post_ride_ac_feedback_answered",
                        data = mapOf("response" to answer),
                    )
                    submitRideQuestionUseCase.execute(
                        rideId = rideId,
                        rideStatus = rideStatus,
                        response = answer,
                    )
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    private fun observeAppConfig() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                val appConfig = appConfigDataStore.getCurrentAppConfig()
                val myNpsConfig = appConfig?.postRideAcFeedbackConfig
                // Comparing with true treats a missing config, a missing feedback config or a null
                // flag as disabled.
                if (myNpsConfig?.enable == true)
                    // This launches a separate coroutine, so a failure in fetching is not caught
                    // by this runCatching.
                    fetchRideQuestion()
            }.onFailure { it.printStackTrace() }
        }
    }

    fun onFeedbackShown() {
        userEventLogger.execute(eventKey = "nps_feedback_shown")
    }

    data class State(
        val rideQuestion: RideQuestion? = null,
    )
}
