/*
 * Drives the screen for one ride chat room by holding a State with paged messages, page flags,
 * suggested replies, config, unread count and preview messages. The work itself is handed to job
 * objects that each receive this view model and run on the IO dispatcher. Construction starts a
 * forced first load and five observers, and UI callbacks then trigger paging, sending,
 * seen-marking and visibility changes. Plain boolean flags stop requests from overlapping, and a
 * Loading value in the posting LiveData blocks a second send until the first one ends. New
 * outgoing messages get a fresh UUID, while resends reuse the local message's id.
 */
package ride.chat.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.dispatch.CoroutineDispatcherProvider
import app.basevm.BaseViewModel2
import chat.message.ChatMessagingConfig
import chat.message.ChatMessage as Message2
import chat.message.MessageContent
import chat.message.MessageId
import chat.message.ChatRoomId as RoomId
import chat.message.Sticker
import chat.message.SuggestedReply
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.paging.EmptyState
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.paging.PagedData
import app.resource.Resource
import java.util.UUID
import app.extensions.execute

class RideChatViewModel(
    internal val roomId: String,
    internal val getChatMessages: GetChatMessages,
    internal val getChatMessagingConfig: GetChatConfig,
    internal val markChatMessageAsSeen: MarkMessagesAsSeen,
    internal val postChatMessage: PostChatMessage,
    internal val getRideChatSuggestedReplies: GetSuggestedReplies,
    internal val unreadMessages: GetUnreadMessages,
    internal val previewMessages: GetPreviewMessages,
    private val clearRecentChatMessages: ClearChatMessages,
    internal val markRoomAsSeen: MarkRoomAsSeen,
    private val markRoomAsSeenWorker: ChatRoomSeenScheduler,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    BaseViewModel2<RideChatViewModel.State>(State(), coroutineDispatcherProvider) {

    companion object {
        const val ChatDebounceTime = 50L
    }

    /**
     * Immutable snapshot read through currentState and replaced via applyState, for example with
     * ApplyPreviousMessagesState after an older page arrives.
     */
    data class State(
        val messages: PagedData<List<Message2>> = EmptyState(1, 10),
        val hasPreviousPage: Boolean = false,
        val hasNextPage: Boolean = false,
        val suggestedReplies: List<SuggestedReply> = emptyList(),
        val config: Resource<ChatMessagingConfig> = Idle,
        val unreadMessagesCount: Int = 0,
        val lastUnreadMessage: Resource<Message2> = Idle,
        val previewMessages: Resource<List<Message2>> = Idle
    )

    /**
     * Set on the first markRoomAsSeenOnce call and never reset, so the seen request runs at most
     * once per view model instance.
     */
    private var roomSeenRequested = false

    internal var paused = false
    internal var chatViewVisible = false
    /**
     * True while a loadMessages coroutine is running, so calls made meanwhile are dropped rather
     * than queued.
     */
    private var messagesRequested = false
    private var loadingPreviousPage = false
    internal var chatDebounceTimestamp = 0L

    val postingMessageLiveData = MutableLiveData<Resource<Message2>>(Idle)
    /**
     * Same instance as postingMessageLiveData, so a write through this name reaches observers of
     * the public one.
     */
    internal val postingMessageState = postingMessageLiveData

    /**
     * The first load is forced and the observers are launched right after it, each in its own
     * coroutine.
     */
    init {
        loadMessages(forceRefresh = true)
        observeMessages()
        observeSuggestedReplies()
        observeConfigChanges()
        observeUnreadMessages()
        observePreviewMessages()
    }

    /**
     * onResume runs first, so paused is cleared before the visibility flag and the seen request
     * are updated.
     */
    fun chatViewCreated(visible: Boolean = true) {
        onResume()
        if (visible) {
            markRoomAsSeenOnce()
            onChatViewShown()
        } else {
            onChatViewHidden()
        }
    }

    internal fun filterMessagesForRoom(messages: List<Message2>): List<Message2> {
        // Keeps only messages whose room equals a RoomId built from this view model's roomId
        // string.
        return messages.filter { it.room == RoomId(roomId) }
    }

    /**
     * id is null for a full load (init and retry) and is the last non-local message id when paging
     * forward.
     */
    fun loadMessages(id: String? = null, forceRefresh: Boolean = false) {
        if (messagesRequested) return
        messagesRequested = true
        launch {
            try {
                withContext(ioDispatcher()) {
                    LoadMessagesOnBg(this@RideChatViewModel, id, forceRefresh)()
                }
            } finally {
                // Runs in finally, so a thrown load still frees the guard and a later retry is not
                // ignored forever.
                messagesRequested = false
            }
        }
    }

    fun onChatViewHidden() {
        chatViewVisible = false
    }

    fun onChatViewShown() {
        chatViewVisible = true
    }

    fun markRoomAsSeenOnce() {
        // Runs on every call, before the once-only guard below.
        clearRecentChatMessages.execute()
        if (roomSeenRequested) return
        roomSeenRequested = true
        launch {
            withContext(ioDispatcher()) {
                // The result's failure is only logged, and roomSeenRequested stays true, so there
                // is no automatic retry.
                MarkSeenOnBg(this@RideChatViewModel)()
            }
                .onFailure { it.printStackTrace() }

        }
    }

    private fun observeConfigChanges() {
        launch {
            withContext(ioDispatcher()) {
                ObserveConfigChanges(this@RideChatViewModel)()
            }
        }
    }

    private fun observeMessages() {
        launch {
            withContext(ioDispatcher()) {
                ObserveMessagesOnBg(this@RideChatViewModel)()
            }
        }
    }

    private fun observePreviewMessages() {
        launch {
            withContext(ioDispatcher()) {
                ObservePreviewMessagesJob(this@RideChatViewModel)()
            }
        }
    }

    private fun observeSuggestedReplies() {
        launch {
            withContext(ioDispatcher()) {
                ObserveSuggestedRepliesJob(this@RideChatViewModel)()
            }
        }
    }

    private fun observeUnreadMessages() {
        launch {
            withContext(ioDispatcher()) {
                ObserveUnreadMessagesJob(this@RideChatViewModel)()
            }
        }
    }

    private fun sendMessage(message: NewMessage) {
        // A send already in flight blocks this one. Loading is set before the launch so that a
        // quick second tap sees it.
        if (postingMessageState.value is Loading) return
        postingMessageState.value = Loading
        launch {
            withContext(ioDispatcher()) {
                SendMessageJob(this@RideChatViewModel, message)()
            }.onSuccess {
                withContext(uiDispatcher()) {
                    PostSentMessageJob(this@RideChatViewModel, it)()
                }
            }.onFailure {
                it.printStackTrace()
                // Exposes the error so the UI can offer resendMessage.
                postingMessageState.value = Failure(it, it.message)
            }
        }
    }


    fun onPause() {
        paused = true
    }

    fun onResume() {
        paused = false
    }


    fun postMessage(content: String) {
        val messageId = UUID.randomUUID().toString()
        val newMessage =
            NewMessage(messageId, MessageContent.TextContent(content))
        sendMessage(newMessage)
    }

    fun reachedBeginningOfMessages() {

        val messages = currentState.messages.data
        // Returns early when there is no data yet or the list is empty, because there is no anchor
        // id to page back from.
        val firstMessageId = messages?.firstOrNull()?.id ?: return

        // Both checks come after the anchor lookup. Example: with messages [a, b, c] and
        // hasPreviousPage true, it fetches the messages before a.id.
        if (!currentState.hasPreviousPage || loadingPreviousPage) return
        loadingPreviousPage = true
        launch {
            withContext(ioDispatcher()) {
                FetchMessagesBeforeJob(this@RideChatViewModel, firstMessageId.id)()
            }.onSuccess { it ->
                applyState(ApplyPreviousMessagesState(it))
            }.onFailure { it.printStackTrace() }
            // Cleared after the success and failure handlers run, so a new backward page request
            // is allowed again.
            loadingPreviousPage = false

        }
    }


    fun reachedEndOfMessages() {
        val messages = currentState.messages.data ?: return

        // Find the last message that is not a LocalMessage
        val iterator = messages.listIterator(messages.size)
        var lastMessage: Message2? = null
        while (iterator.hasPrevious()) {
            val m = iterator.previous()
            if (m is Message2.Local) {
                continue
            } else {
                lastMessage = m
                break
            }
        }
        // Example: [m1, m2, Local l1, Local l2] stops at m2, while a list made only of Local
        // messages returns here.
        if (lastMessage == null) return

        if (!currentState.hasNextPage) return
        val lastMessageId = lastMessage.id
        // Passes through the messagesRequested guard, so repeated end-of-list events during a load
        // are ignored.
        loadMessages(lastMessageId.id, forceRefresh = false)
    }


    fun resendMessage(chatMessage: Message2.Local) {

        // Reuses the failed local message's id, body and suggestedReplyId instead of making a new
        // UUID.
        val message =
            NewMessage(
                chatMessage.id.id,
                chatMessage.body,
                chatMessage.suggestedReplyId
            )
        sendMessage(message)
    }

    fun retryFetchingMessages() {
        loadMessages(forceRefresh = true)
    }

    fun seenMessages(newMessages: List<Message2>) {
        launch {
            withContext(ioDispatcher()) {
                SeenMessagesJob(this@RideChatViewModel, newMessages)()
            }
        }
    }

    /**
     * The sticker's id, url and type are copied into the content, and the message gets a fresh
     * UUID like a text post.
     */
    fun sendSticker(sticker: Sticker) {
        val messageId = UUID.randomUUID().toString()
        val newMessage = NewMessage(
            messageId,
            MessageContent.StickerContent(sticker.id, sticker.url, sticker.type)
        )
        sendMessage(newMessage)
    }

    fun sendSuggestedReply(quickReply: SuggestedReply) {
        val messageId = UUID.randomUUID().toString()
        // Unlike postMessage, this passes the reply's id as the third argument, as resendMessage
        // does with suggestedReplyId.
        val newMessage = NewMessage(
            messageId,
            MessageContent.TextContent(quickReply.content),
            quickReply.id.id
        )
        sendMessage(newMessage)
    }

    fun viewDestroyed(context: Context) {
        clearRecentChatMessages.execute()
        // Hands the seen-marking for this room to a scheduler that takes a Context, rather than
        // using this view model's coroutines.
        markRoomAsSeenWorker.execute(context, RoomId(roomId))
        onChatViewHidden()
    }

}
