/*
 * Shows a ride question as a notification and removes it once a response is submitted or the ride
 * reaches a finished or canceled state. onStart launches four independent coroutines in the
 * component's scope. One collects stored questions and posts them, and another runs the fetch that
 * stores them. Two more cancel the notification with the fixed id 1200.
 */
package app.notification2

import androidx.compose.runtime.internal.StabilityInferred
import app.base.LifecycleComponent
import app.dispatch.CoroutineDispatcherProvider
import app.question.FetchAndStoreQuestionUseCase
import app.question.GetRideQuestionUseCase
import app.question.RideQuestionResponseStore
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ride.mapping2.GetRideUseCase
import ride.notification.AppNotifier
import ride.notification.NotificationRideQuestion
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.ui.RideQuestionDto

@StabilityInferred(parameters = 0)
class RideQuestionNotificationMicroService(
    private val notificationHandler: AppNotifier,
    private val fetchAndStoreQuestionUseCase: FetchAndStoreQuestionUseCase,
    private val getRideQuestionUseCase: GetRideQuestionUseCase,
    private val feedbackResponseDataStore: RideQuestionResponseStore,
    private val getRideUseCase: GetRideUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : LifecycleComponent(coroutineDispatcherProvider) {

    override fun onStart() {
        observeRideQuestion()
        fetchRideQuestion()
        hideQuestionNotificationWhenResponseIsSubmitted()
        hideQuestionNotificationWhenRideIsFinished()
    }

    private fun fetchRideQuestion() {
        launch {
            runCatching {
                // The collected values are ignored, because collecting only drives the
                // fetch-and-store. runCatching keeps a failed fetch from throwing out of this
                // coroutine.
                fetchAndStoreQuestionUseCase.execute().collect {}
            }
        }
    }

    // region questions
    private fun observeRideQuestion() {
        launch {
            runCatching {
                getRideQuestionUseCase.execute()
                    .filterNotNull()
                    .collect {
                        // The inner runCatching confines a failure to one emission, so the outer
                        // collection keeps running for later questions. An emission whose
                        // questionDto is null posts nothing.
                        runCatching {
                            it.questionDto?.let { question ->
                                showRideQuestion(
                                    rideId = it.rideId.id,
                                    rideStatus = it.rideStatus,
                                    question = question
                                )
                            }
                        }
                    }
            }
        }
    }

    private fun showRideQuestion(
        rideId: String,
        rideStatus: RideStatus,
        question: RideQuestionDto
    ) {
        notificationHandler.showQuestionNotification(
            rideId = rideId,
            rideStatus = rideStatus,
            question = question.toNotificationContent()
        )
    }

    private fun RideQuestionDto.toNotificationContent(): NotificationRideQuestion {
        // The arguments are positional, so their order must match NotificationRideQuestion's
        // constructor: title, then positive text, then negative text.
        return NotificationRideQuestion(title, positiveText, negativeText)
    }

    private fun hideQuestionNotificationWhenResponseIsSubmitted() {
        launch {
            // Each emission cancels the notification, whatever value it carries. There is no
            // runCatching here, so an exception from this flow ends only this coroutine.
            feedbackResponseDataStore.isResponseSend().collect {
                cancelQuestionNotification()
            }
        }
    }

    private fun cancelQuestionNotification() {
        // Id of the ride question notification
        notificationHandler.cancel(1200)
    }
    // endregion

    // region hideQuestionNotificationWhenRideIsFinished
    private fun hideQuestionNotificationWhenRideIsFinished() {
        launch {
            getRideUseCase.getRide()
                .filterNotNull()
                .filter {
                    // Every ride emitted in either state cancels again, so a cancel can repeat
                    // while the ride stays finished or canceled.
                    it.status == RideStatus.FINISHED || it.status == RideStatus.CANCELED
                }
                .collect {
                    cancelQuestionNotification()
                }
        }
    }
    // endregion

}
