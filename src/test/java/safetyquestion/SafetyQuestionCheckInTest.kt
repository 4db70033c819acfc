// SafetyChatSocketListener is internal to the app module; the suppression lets this test use the real one.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package safetyquestion

import app.dispatch.coroutineDispatcherProvider
import app.safety.api.SafetyQuestionApi
import app.safety.onboarding.GetSafetyQuestionUseCase
import app.safety.onboarding.SubmitSafetyAnswerUseCase
import app.socket.SocketMessaging
import app.socket2.GsonSocketDataParser
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ride.mapping2.GetRideUseCase
import safety.domain.repository.SafetyQuestionRepository
import socket.SafetyChatSocketListener
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.safety.api.dto.question.SafetyAnswerBodyDto

/** The safety check-in (44): a question on the ride's socket shows on the ride screen, and the answer goes back with its ids. */
@RunWith(RobolectricTestRunner::class)
class SafetyQuestionCheckInTest {

    /**
     * Wires a real SafetyChatSocketListener to a socket fake that emits one check-in event. The
     * view model must then expose the question and its answer keys. Submitting NEED_HELP must send
     * one answer body and clear the state.
     */
    @Test
    fun checkInFromTheSocketIsShownAndItsAnswerSent() {
        // Collects every body sent to the API, in call order.
        val answers = mutableListOf<SafetyAnswerBodyDto>()
        // Every SafetyQuestionApi call is treated as an answer submission: its first argument is
        // cast to SafetyAnswerBodyDto, and the call returns Unit.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SafetyQuestionApi::class.java)) { _, _, args ->
            answers += args[0] as SafetyAnswerBodyDto
            Unit
        } as SafetyQuestionApi
        // The params key "ride/safety-question" carries the question id "r-1-Q1", the ride id
        // "r-1", the question key and two answers. Only NEED_HELP has an action response.
        val event = JSONObject("""{"params":{"ride/safety-question":{"id":"r-1-Q1","priority":1,"rideUId":"r-1","theme":"primary",
            "question":{"key":"RIDE_STOPPED","title":"Is everything all right?","description":"Safety check-in"},
            "answers":[{"key":"ALL_GOOD","text":"Yes","actionResponse":null},{"key":"NEED_HELP","text":"I need help","actionResponse":{"title":"Tell us","deeplink":null}}]}}}""")
        // Every SocketMessaging call returns a flow holding this one event, whatever arguments it
        // gets.
        val socket = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SocketMessaging::class.java)) { _, _, _ -> flowOf(event) } as SocketMessaging
        // Gson builds a Ride with only its id set, and that id equals the event's rideUId.
        val ride = Gson().fromJson("""{"id":"r-1"}""", Ride::class.java)
        val rides = object : GetRideUseCase {
            override fun getRide(): StateFlow<Ride> = MutableStateFlow(ride)
        }
        // The same repository instance goes to the listener and to both use cases, so the question
        // the listener receives is the one the view model reads and answers.
        val repository = SafetyQuestionRepository(api)
        val viewModel = SafetyQuestionViewModel(GetSafetyQuestionUseCase(repository, rides), SubmitSafetyAnswerUseCase(repository), coroutineDispatcherProvider())

        // The listener is started only after the view model exists, and its start() begins
        // consuming the socket flow.
        SafetyChatSocketListener(repository, socket, GsonSocketDataParser(Gson()), coroutineDispatcherProvider()).start()
        // currentState stays null until a question has come through the repository.
        awaitUntil { viewModel.currentState != null }
        assertEquals("Is everything all right?", viewModel.currentState?.question)
        assertEquals(listOf("ALL_GOOD", "NEED_HELP"), viewModel.currentState?.buttons?.map { it.key })

        viewModel.onSubmitAnswerClick("NEED_HELP")
        awaitUntil { answers.isNotEmpty() && viewModel.currentState == null }
        // The body must hold, in order, the question id, ride id, question key and chosen answer
        // key.
        assertEquals(listOf(SafetyAnswerBodyDto("r-1-Q1", "r-1", "RIDE_STOPPED", "NEED_HELP")), answers)
        // After submitting, the question must no longer be shown.
        assertNull(viewModel.currentState)
    }

    /**
     * Checks every 5 ms for up to 5 seconds and returns without failing on timeout. The assertions
     * that follow decide the result.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(5)
    }
}
