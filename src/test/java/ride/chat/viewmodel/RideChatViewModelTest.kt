/*
 * Tests RideChatViewModel against a ChatRepository made with java.lang.reflect.Proxy, which
 * answers by method name. Posts are recorded in `posted` and answered by the test's own lambda,
 * which may throw. Fetches are counted in `fetches` and fail while `loadFails` is set. Stream
 * getters return empty state flows. Each test builds the view model through viewModel(), calls one
 * action, and polls the main looper until the posting or fetch state settles before it asserts.
 */
package ride.chat.viewmodel

import android.content.Context
import app.dispatch.coroutineDispatcherProvider
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import app.stickers.ChatRepository
import app.testing.awaitOnMainLooper
import chat.message.ChatMessage
import chat.message.ChatRoomId
import chat.message.GetMessagesResponse
import chat.message.MessageContent
import chat.message.MessageId
import chat.usecase.ChatRoomSeenScheduler
import chat.usecase.ClearChatMessages
import chat.usecase.GetChatConfig
import chat.usecase.GetChatMessages
import chat.usecase.GetPreviewMessages
import chat.usecase.GetSuggestedReplies
import chat.usecase.GetUnreadMessages
import chat.usecase.MarkMessagesAsSeen
import chat.usecase.MarkRoomAsSeen
import chat.usecase.PostChatMessage
import ir.sollafen.chat.domain.remote.NewMessage
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RideChatViewModelTest {

    /**
     * Each entry pairs a postMessage call's first argument, which the tests compare with "room-1",
     * with the NewMessage it sent.
     */
    private val posted = mutableListOf<Pair<Any?, NewMessage>>()
    /**
     * Read on every fetch, not when the proxy is built, so changing it between calls changes the
     * outcome of the next fetch.
     */
    private var loadFails = false
    /**
     * Counted before the failure check, so failed fetches are counted too.
     */
    private var fetches = 0

    /**
     * Suspend methods reached through the proxy return their value directly, so each one acts as
     * if it finished without suspending, and an exception thrown here reaches the caller as the
     * call's failure.
     */
    private fun repository(post: (NewMessage) -> ChatMessage) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatRepository::class.java)) { _, method, args ->
            val name = method.name
            // Prefix matching also catches names with suffixes added. Any method not matched
            // throws with its name, so a repository call the view model newly makes shows up at
            // once.
            when {
                // args[1] is the message and args[0] is the value recorded as the room; the result
                // comes from the test's post lambda.
                name.startsWith("postMessage") -> (args[1] as NewMessage).let { posted += args[0] to it; post(it) }
                name.startsWith("fetchRecentMessages") -> {
                    fetches++
                    if (loadFails) throw IllegalStateException("no connection")
                    GetMessagesResponse(emptyList(), hasNext = false, hasPrevious = false)
                }
                // The config flow holds null.
                name == "config" -> MutableStateFlow(null)
                // Every message, getter and unread stream starts as an empty list, so the view
                // model never sees stored messages.
                name.startsWith("messages") || name.startsWith("get") || name == "unreadMessages" ->
                    MutableStateFlow(emptyList<ChatMessage>())
                name.startsWith("clear") -> Unit
                else -> error("unexpected $name")
            }
        } as ChatRepository

    /**
     * All use cases share one proxy, so every repository call they make lands in the same recorder
     * and counters.
     */
    private fun viewModel(post: (NewMessage) -> ChatMessage) = repository(post).let { repo ->
        RideChatViewModel(
            "room-1", GetChatMessages(repo), GetChatConfig(repo), MarkMessagesAsSeen(repo), PostChatMessage(repo),
            GetSuggestedReplies(repo), GetUnreadMessages(repo), GetPreviewMessages(repo), ClearChatMessages(repo), MarkRoomAsSeen(repo),
            object : ChatRoomSeenScheduler {
                // Throws if called.
                override fun execute(context: Context, roomId: ChatRoomId) = error("not scheduled in this test")
            },
            coroutineDispatcherProvider(),
        )
    }

    /**
     * Idle and Loading are the unsettled states, so this returns once the post ends in a result
     * such as Success or Failure.
     */
    private fun RideChatViewModel.awaitPosting() {
        awaitOnMainLooper { postingMessageLiveData.value.let { it !is Idle && it !is Loading } }
    }

    /**
     * Builds the message the fake repository returns for a post: the clientId becomes the
     * MessageId, and the body and room are kept. Assertions rebuild it from the same NewMessage to
     * get the expected value.
     */
    private fun sent(message: NewMessage): ChatMessage = ChatMessage.Local(
        MessageId(message.clientId), message.body, ChatRoomId("room-1"), createdAt = 1L, shouldNotify = false, seenTime = null,
        suggestedReplyId = null, isSent = true,
    )

    @Test
    fun typedMessageIsPostedToThisRideRoomAndShownAsSent() {
        val viewModel = viewModel(::sent)

        viewModel.postMessage("I am at the gate")
        viewModel.awaitPosting()

        // single() also fails unless exactly one post was made.
        val (room, message) = posted.single()
        assertEquals("room-1", room)
        assertEquals(MessageContent.TextContent("I am at the gate"), message.body)
        // The posting state carries the message the repository returned.
        assertEquals(Success(sent(message)), viewModel.postingMessageLiveData.value)
    }

    @Test
    fun failedPostIsShownAndTheRetryResendsTheSameMessage() {
        var online = false
        val viewModel = viewModel { if (online) sent(it) else throw IllegalStateException("no connection") }

        viewModel.postMessage("hello")
        viewModel.awaitPosting()
        val failure = viewModel.postingMessageLiveData.value as Failure
        // The failure's title is the thrown exception's message.
        assertEquals("no connection", failure.title)

        online = true
        // The failed message is taken from the recorder because the view model chose its clientId.
        val firstTry = posted.single().second
        viewModel.resendMessage(sent(firstTry) as ChatMessage.Local)
        viewModel.awaitPosting()

        // Both posts have the same clientId, so the retry resends the first message instead of
        // creating a new one.
        assertEquals(listOf(firstTry.clientId, firstTry.clientId), posted.map { it.second.clientId })
        assertEquals(Success(sent(firstTry)), viewModel.postingMessageLiveData.value)
    }

    @Test
    fun messagesThatFailedToLoadAreFetchedAgainOnRetry() {
        loadFails = true
        val viewModel = viewModel(::sent)
        assertTrue(awaitOnMainLooper { fetches == 1 })

        loadFails = false
        // A retry is ignored only while a load is under way, so one soon goes through.
        assertTrue(awaitOnMainLooper { viewModel.retryFetchingMessages(); fetches >= 2 })
    }
}
