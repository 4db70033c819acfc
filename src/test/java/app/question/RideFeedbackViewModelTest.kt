/*
 * Tests the in-ride feedback view model built from real question, response and active-safety
 * stores over a fixed on-board ride. The question store is seeded with one question for ride r-1.
 * Answers pass through the submit use case to a recording repository, and the response store keeps
 * what was sent. The first test follows the question from shown to answered and hidden. The second
 * shows that an in-progress safety request hides the question and that answering afterwards sends
 * and stores nothing.
 */
package app.question

import analytics4.AnalyticsEventLogger
import app.config4.UserIdUseCase
import app.dispatch.coroutineDispatcherProvider
import app.inridetopbanner.usecase.GetFeedbackUseCase
import app.feedback.FeedbackHolder
import app.ride.ui3.RideQuestion
import app.safety2.ActiveSafetyStoreImpl
import auth.status.UserDataStore
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.data.preferences.PrefDelegate
import taxi.tap30.passenger.domain.entity.ActiveSafety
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
class RideFeedbackViewModelTest {

    private val rideId = RideId("r-1")
    /**
     * Records every answer the repository receives, in order.
     */
    private val answers = mutableListOf<Pair<RideId, Boolean>>()
    private val responses = RideQuestionResponseStore2()
    private val safety = ActiveSafetyStoreImpl()

    init {
        PrefDelegate.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Proxies interface T; each call returns answer(method name).
     */
    private inline fun <reified T> answering(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * A GetRideUseCase whose flow always holds ride r-1 in ON_BOARD status; both the question and
     * feedback use cases read it.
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

    /**
     * Built per test instance, so each test starts with a fresh question store seeded with the
     * ON_BOARD question.
     */
    private val viewModel = run {
        val questions = RideQuestionStore().apply { setCurrentQuestion(RideQuestion(rideId, RideStatus.ON_BOARD, null)) }
        val repository = object : RideQuestionRepository {
            override suspend fun answerQuestion(rideId: RideId, answer: Boolean) { answers += rideId to answer }
            // Throws if a question is ever fetched from the server; the tests rely only on the
            // seeded one.
            override suspend fun getRideQuestion(rideId: RideId) = throw UnsupportedOperationException()
        }
        // Every FeedbackHolder method returns a flow of null, so no separate feedback competes
        // with the question.
        val feedbackHolder = answering<FeedbackHolder> { MutableStateFlow(null) }
        RideFeedbackViewModel(
            GetRideFeedbackUseCase(GetRideQuestionUseCase(questions, GetFeedbackUseCase(feedbackHolder, rides), rides), responses, safety, rides),
            SubmitRideQuestionUseCase(repository, questions),
            responses,
            AnalyticsEventLogger(UserIdUseCase(answering<UserDataStore> { null })),
            coroutineDispatcherProvider(),
        )
    }

    /**
     * Polls every 5 ms for up to 5 s and returns either way; the assertions after each wait report
     * a timeout.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(5)
    }

    @Test
    fun answeredInRideQuestionIsSentStoredAndHidden() {
        awaitUntil { viewModel.currentState.rideFeedback != null }
        assertEquals(RideQuestion(rideId, RideStatus.ON_BOARD, null), viewModel.currentState.rideFeedback)

        viewModel.answerQuestion(true)
        // Waits for both effects, because the repository call and the state change may land in
        // either order.
        awaitUntil { answers.isNotEmpty() && viewModel.currentState.rideFeedback == null }

        assertEquals(listOf(rideId to true), answers)
        // The stored response pairs the answer with the ride and the status the question was asked
        // at.
        assertEquals(RideQuestionResponse(true, rideId, RideStatus.ON_BOARD), responses.sentResponse.value)
        assertNull(viewModel.currentState.rideFeedback)
    }

    @Test
    fun activeSafetyRequestHidesTheQuestionAndDropsAnswers() {
        awaitUntil { viewModel.currentState.rideFeedback != null }

        // Only the status IN_PROGRESS is set, and that alone should hide the question.
        safety.updateSafety(ActiveSafety(null, "IN_PROGRESS", null, null))
        awaitUntil { viewModel.currentState.rideFeedback == null }
        viewModel.answerQuestion(false)
        // There is no condition to wait for, so the sleep gives any submission launched by
        // answerQuestion time to reach the repository before its absence is checked.
        Thread.sleep(300)

        assertNull(viewModel.currentState.rideFeedback)
        assertEquals(emptyList<Pair<RideId, Boolean>>(), answers)
        assertNull(responses.sentResponse.value)
    }
}
