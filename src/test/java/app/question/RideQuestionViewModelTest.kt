/*
 * Checks that the ride-question view model ignores a second answer while the first is still being
 * sent. The repository's answerQuestion counts the call and then suspends until cancelled. The
 * first submission therefore stays in flight and the send state remains Loading. The question
 * comes from a seeded question store and a ride flow fixed at ON_BOARD.
 */
package app.question

import app.dispatch.coroutineDispatcherProvider
import app.inridetopbanner.usecase.GetFeedbackUseCase
import app.error.ErrorMessageParser
import app.feedback.FeedbackHolder
import app.resource.Loading
import app.resource.Success
import app.ride.ui3.RideQuestion
import app.testing.awaitOnMainLooper
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideChatConfig
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

@RunWith(RobolectricTestRunner::class)
class RideQuestionViewModelTest {

    private val rideId = RideId("r-1")

    /**
     * A GetRideUseCase whose flow always holds ride r-1 in ON_BOARD status, matching the seeded
     * question.
     */
    private val rides = Place("Azadi", "Azadi Sq.", Coordinates(35.7, 51.3)).let { place ->
        val onBoard = Ride(
            rideId, null, place, listOf(place), TimeEpoch(0), RideStatus.ON_BOARD, null, 0, PaymentMethod.Cash, null, null, 90_000,
            90_000, 90_000, 0, 1, null, null, null, "NORMAL", StatusInfo("", null), null, RideChatConfig(false, null, null),
            null, null, null, null, false, null, null, null, null, TimeEpoch(0), null, null, null, null, null, null,
            RideMessagingType.None, DriverCallType.Direct, null, null, null,
        )
        object : GetRideUseCase {
            override fun getRide(): StateFlow<Ride> = MutableStateFlow(onBoard)
        }
    }

    @Test
    fun aSecondTapWhileTheAnswerIsBeingSentSendsNothing() {
        // Atomic because the count is raised on the view model's dispatcher and read on the test
        // thread.
        val submits = AtomicInteger()
        val questions = RideQuestionStore().apply { setCurrentQuestion(RideQuestion(rideId, RideStatus.ON_BOARD, null)) }
        val repository = object : RideQuestionRepository {
            // awaitCancellation keeps this call suspended until its coroutine is cancelled,
            // holding the send in progress.
            override suspend fun answerQuestion(rideId: RideId, answer: Boolean) { submits.incrementAndGet(); awaitCancellation() }
            override suspend fun getRideQuestion(rideId: RideId) = throw UnsupportedOperationException()
        }
        // Every FeedbackHolder call returns a flow of null.
        val feedbackHolder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeedbackHolder::class.java)) { _, _, _ ->
            MutableStateFlow(null)
        } as FeedbackHolder
        val viewModel = RideQuestionViewModel(
            GetRideQuestionUseCase(questions, GetFeedbackUseCase(feedbackHolder, rides), rides),
            SubmitRideQuestionUseCase(repository, questions),
            ErrorMessageParser { it.message },
            RideQuestionResponseStore2(),
            coroutineDispatcherProvider(),
        )
        // onCreate starts loading the question, and the wait below depends on it.
        viewModel.onCreate()
        awaitOnMainLooper { viewModel.currentState.rideQuestion is Success }

        viewModel.sendResponse(true)
        awaitOnMainLooper { submits.get() == 1 }
        // Loading confirms the first send is still pending when the second tap arrives.
        assertEquals(Loading, viewModel.sendResponse.value)
        viewModel.sendResponse(true)
        // This condition should never hold, so the wait runs to its limit and gives a second
        // submission time to appear.
        awaitOnMainLooper { submits.get() > 1 }

        assertEquals(1, submits.get())
        // Ends the view model while its submission is still suspended.
        viewModel.onCleared()
    }
}
