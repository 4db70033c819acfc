/*
 * Loads the ride question for the screen and submits the passenger's yes/no answer. The question
 * moves through State.rideQuestion as Loading, then Success for each non-null emission, or
 * Failure. Submit results go to the one-shot sendResponse stream, which the response store's send
 * flag can also set to Success(true). onCreate clears the store, starts loading, then observes the
 * flag. sendResponse does nothing until the loaded question supplies both rideId and rideStatus.
 */
package app.question

import androidx.lifecycle.LiveData
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.ride.ui3.RideQuestion
import app.architecture.StatefulViewModel
import app.utils.SingleLiveEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RideQuestionViewModel(
        private val getRideQuestionUseCase: GetRideQuestionUseCase,
        private val submitRideQuestionUseCase: SubmitRideQuestionUseCase,
        private val errorParser: ErrorMessageParser,
        private val feedbackResponseDataStore: RideQuestionResponseStore,
        coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<RideQuestionViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Besides carrying results, a Loading value here acts as the in-flight guard read by
     * sendResponse and by the store observer.
     */
    private val sendResponseState = SingleLiveEvent<Resource<Boolean>>()

    val sendResponse: LiveData<Resource<Boolean>> = sendResponseState

    /**
     * Holds only the question resource, starting at Idle before the first load.
     */
    data class State(val rideQuestion: Resource<RideQuestion> = Idle)

    private fun observeNotificationChanges() {
        launch {
            feedbackResponseDataStore
                    .isResponseSend()
                    .collect {
                        // Only a true flag emits, always as Success(true), and not while a submit
                        // is in progress; false values are ignored.
                        if (it.response && sendResponseState.value !is Loading)
                            sendResponseState.value = Success(true)
                    }
        }
    }

    /**
     * Used as a state transform inside applyState to switch the question to Loading.
     */
    private fun withIdleQuestion(state: State) =
            state.copy(rideQuestion = Loading)

    private fun updateRideQuestionStatus() {
        // Skips a second concurrent load; an existing Success stays visible during a refresh
        // instead of being replaced by Loading.
        if (currentState.rideQuestion is Loading) return
        if (currentState.rideQuestion !is Success) applyState { withIdleQuestion(this) }
        launch {
            withContext(ioDispatcher()) {
                // Wrapping the whole collect means an error thrown by the flow at any point
                // becomes a Failure state.
                kotlin.runCatching {
                    getRideQuestionUseCase
                            .execute()
                            .filterNotNull()
                            .collect {
                                applyState {
                                    copy(rideQuestion = Success(it))
                                }
                            }
                }.exceptionOrNull()?.let {
                    // Cancellation is rethrown so that cancelling the coroutine is not shown to
                    // the user as a Failure.
                    if (it is CancellationException) throw it
                    it.printStackTrace()
                    applyState {
                        copy(rideQuestion = Failure(it, errorParser.parse(it)))
                    }
                }
            }
        }

    }


    override fun onCreate() {
        super.onCreate()
        // The store is cleared before its send flag is observed, so collection starts only after
        // the clear.
        feedbackResponseDataStore.clear()
        updateRideQuestionStatus()
        observeNotificationChanges()
    }

    fun sendResponse(feedback: Boolean) {
        currentState
                .rideQuestion.data
                ?.rideId?.let { rideId ->
                    currentState
                            .rideQuestion.data
                            ?.rideStatus?.let {
                                // The answer is stored before the in-flight check, so a repeated
                                // tap during a submit still updates the stored answer without
                                // sending a second request.
                                feedbackResponseDataStore.updateResponse(
                                        RideQuestionResponse(feedback, rideId, it)
                                )
                                if (sendResponseState.value is Loading) return
                                sendResponseState.value = Loading
                                // For example, sendResponse(false) sets Loading, then
                                // Success(false) on success or Failure with a parsed message; the
                                // Success carries the answer itself.
                                launch {
                                    withContext(ioDispatcher()) {
                                        kotlin.runCatching {
                                            submitRideQuestionUseCase
                                                    .execute(rideId, it, feedback)
                                        }
                                    }
                                            .onSuccess {
                                                // LiveData's value setter must run on the main
                                                // thread, so results are switched back from the IO
                                                // context.
                                                withContext(uiDispatcher()) {
                                                    sendResponseState.value = Success(feedback)
                                                }
                                            }
                                            .onFailure { e ->
                                                e.printStackTrace()
                                                withContext(uiDispatcher()) {
                                                    sendResponseState.value = Failure(e, errorParser.parse(e))
                                                }
                                            }
                                }
                            }
                }
    }
}
