/*
 * Listens on the socket's chat channel and hands each new chat message to the incoming-message use
 * case. It also offers reply and seen actions that hide chat notifications before calling the chat
 * use cases. create() calls start(), and onStart() begins the collection, so events are read only
 * after the component is started. All work runs in coroutines launched on the component's own
 * scope.
 */
package taxi.tap30.passenger.ui.chat

import app.chat.di.ChatNotifier
import app.chat.di.MarkChatRoomSeenUseCase
import app.chat.di.PostChatMessageInLastRide
import app.socket.SocketMessaging
import chat.usecase.ClearChatMessages
import chat.usecase.ProcessIncomingMessages
import com.google.gson.Gson
import ir.sollafen.chat.domain.remote.toChatMessage
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.base.LifecycleComponent
import app.dispatch.CoroutineDispatcherProvider
import taxi.sollafen.socket.core.SocketEvent

class ChatOnSocketService(
    private val socketMessaging: SocketMessaging,
    private val newChatMessagesReceived: ProcessIncomingMessages,
    private val markAsRead: MarkChatRoomSeenUseCase,
    private val chatNotificationManager: ChatNotifier,
    private val postChatMessage: PostChatMessageInLastRide,
    private val clearRecentChatMessages: ClearChatMessages,
    private val gson: Gson,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : LifecycleComponent(coroutineDispatcherProvider) {

    override fun create() {
        start()
    }

    override fun onStart() {
        observeChatEvents()
    }

    private fun observeChatEvents() {
        // Collection runs in the component's scope, so it lasts only as long as that scope.
        launch {
            runCatching {
                // collectLatest cancels the handling of one event if a newer event arrives before
                // that handling finishes.
                socketMessaging
                    .getChannelEvents(SocketEvent.ChatEvent)
                    .collectLatest { data ->
                        runCatching {
                            // The payload sits under params.chat, and a missing key throws
                            // JSONException. The inner runCatching catches that, so one bad event
                            // is dropped and collection goes on.
                            parseAsAction(
                                gson,
                                data
                                    .getJSONObject("params")
                                    .getJSONObject("chat")
                            )
                                ?.run {
                                    // A null from the parser (an unknown method) or from
                                    // toChatMessage skips the event. Otherwise the message is
                                    // passed on as a one-item list.
                                    when (this) {
                                        is ChatSocketEventAction.NewMessageReceived -> this.message.toChatMessage()
                                            ?.let { chatMessage ->
                                                newChatMessagesReceived.execute(
                                                    listOf(
                                                        chatMessage
                                                    )
                                                )
                                            }
                                    }
                                }
                        }.onFailure {
                            // Parse and handling errors are only printed; the event is lost.
                            it.printStackTrace()
                        }
                    }
            }
        }
    }

    /**
     * Steps run in order: post, then clear recent messages, then mark read. If posting throws, the
     * later steps are skipped and the error is printed.
     */
    fun replyMessage(text: String) {
        launch {
            chatNotificationManager.hideNotifications()
            try {
                postChatMessage.execute(text)
                clearRecentChatMessages.execute()
                markAsRead.execute()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This marks the room read before clearing, the reverse of replyMessage's order. An error in
     * either step ends the block.
     */
    fun seenMessage() {
        launch {
            chatNotificationManager.hideNotifications()
            try {
                markAsRead.execute()
                clearRecentChatMessages.execute()
            } catch (e: Throwable) {
            }
        }
    }

    companion object
}
