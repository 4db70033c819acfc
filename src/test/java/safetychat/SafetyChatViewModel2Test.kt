/*
 * Drives SafetyChatViewModel2 with a reflective ChatRepository fake and a safety-status use case
 * that reports an in-progress safety in room "room-5". Typing text enables the send button.
 * Clicking send must post the text to that room, fetch that room's support messages, clear the
 * input, disable the button and set the default toolbar title. The work runs on the provided
 * dispatchers, so the test polls on a real thread for all of these effects before asserting.
 */
package safetychat

import app.dispatch.coroutineDispatcherProvider
import app.architecture.StringResource
import app.stickers.ChatRepository
import chat.message.ChatRoomId
import chat.usecase.GetChatMessages
import designsystem.button.ButtonState
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ride.mapping2.GetSafetyStatusUseCase
import editride.SafetyState
import taxi.tap30.passenger.safety.R

@RunWith(RobolectricTestRunner::class)
class SafetyChatViewModel2Test {

    /**
     * Each postSupportMessage call adds its first and third arguments (room, text). Each fetch
     * adds its first argument (room).
     */
    private val posted = mutableListOf<Pair<Any?, Any?>>()
    private val fetchedRooms = mutableListOf<Any?>()

    /**
     * substringBefore('-') strips the hyphenated suffix that Kotlin appends to the JVM names of
     * functions with value-class parameters, so the when can match on base names. The assertions
     * expect the room argument to arrive as the plain string "room-5". Any other method throws, so
     * unexpected repository use fails the test.
     */
    private val chats = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatRepository::class.java)) { _, method, args ->
        when (method.name.substringBefore('-')) {
            "messages" -> flowOf(emptyList<Any>())
            "fetchAndUpdateSupportMessages" -> emptyList<Any>().also { fetchedRooms += args[0] }
            "postSupportMessage" -> null.also { posted += args[0] to args[2] }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as ChatRepository

    /**
     * Each execute call returns a new flow that always holds the same InProgress state pointing at
     * room-5.
     */
    private val safety = object : GetSafetyStatusUseCase {
        override fun execute(): StateFlow<SafetyState> =
            MutableStateFlow(SafetyState.InProgress("Agent is on it", null, null, null, chatRoomId = ChatRoomId("room-5")))
    }

    /**
     * Checks every 5 ms for up to 5 seconds. On timeout it returns silently, and the assertions
     * that follow report what is missing.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(5)
    }

    @Test
    fun typedSafetyMessageGoesToTheActiveSafetyRoomAndClearsTheInput() {
        val viewModel = SafetyChatViewModel2(chats, safety, GetChatMessages(chats), coroutineDispatcherProvider())

        viewModel.onTextInputValueChange("The driver left the route")
        // A non-empty input must already enable sending before any click.
        assertEquals(ButtonState.Enabled, viewModel.currentState.sendButtonState)
        viewModel.onSendMessageClick()
        awaitUntil {
            // The wait also covers the toolbar title turning into a resource, since that title is
            // asserted later and may be set after the post.
            posted.isNotEmpty() && fetchedRooms.isNotEmpty() && viewModel.currentState.let { it.textInputValue.isEmpty() && it.toolbarTitle is StringResource.Resource }
        }

        assertEquals(listOf<Pair<Any?, Any?>>("room-5" to "The driver left the route"), posted)
        assertEquals(listOf<Any?>("room-5"), fetchedRooms)
        assertEquals("", viewModel.currentState.textInputValue)
        // Once the input is cleared, the button must fall back to Disabled.
        assertEquals(ButtonState.Disabled, viewModel.currentState.sendButtonState)
        assertEquals(StringResource.Resource(R.string.safety_chat_default_toolbar_title), viewModel.currentState.toolbarTitle)
    }
}
