/*
 * Keeps one UiState for the safety chat screen, fed by two flows: the chat message flow for the
 * room current at init, and the safety status flow. Safety status sets isSafetyInProgress and,
 * while InProgress, the toolbar title; stored messages are mapped to sent or received bubbles.
 * Send and retry only post through the repository, since no message is added to state here and the
 * list changes only when the messages flow emits. All background work runs in viewModelScope on
 * ioDispatcher, and failures are only printed.
 */
package safetychat

import androidx.lifecycle.viewModelScope
import app.chat.message.ChatMessage
import app.chat.message.ChatMessageContent
import app.chat.message.ChatMessageStatus
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import app.architecture.StringResource
import app.stickers.ChatRepository
import chat.message.ChatRoomId
import chat.message.ChatMessage as Message2
import chat.ui2.toMessageStatusUiModel
import chat.ui2.toMessageUiModel
import chat.usecase.GetChatMessages
import designsystem.button.ButtonState
import ir.sollafen.chat.domain.Originator
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import ride.mapping2.GetSafetyStatusUseCase
import editride.SafetyState
import taxi.tap30.passenger.safety.R
import java.util.UUID

class SafetyChatViewModel2(
    private val chatRepository: ChatRepository,
    private val getSafetyStatusUseCase: GetSafetyStatusUseCase,
    private val getChatMessages: GetChatMessages,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<SafetyChatViewModel2.UiState>(UiState(), coroutineDispatcherProvider) {

    /**
     * isSafetyInProgress defaults to true so the composable's LaunchedEffect does not pop the
     * screen before the first status arrives; the send button starts Disabled to match the empty
     * input.
     */
    data class UiState(
        val toolbarTitle: StringResource = StringResource.TextStringResource(""),
        val textInputValue: String = "",
        val messages: ImmutableList<ChatMessage> = persistentListOf(),
        val sendButtonState: ButtonState = ButtonState.Disabled,
        val isSafetyInProgress: Boolean = true
    )

    /**
     * Observers start before the fetch, so messages written by the fetch reach the list through
     * the flow.
     */
    init {
        observeToolbarTitle()
        observeMessages()
        fetchMessages()
        observeSafetyStatus()
    }

    /**
     * Read on every access, so each call uses whatever safety status is current then. Any state
     * other than InProgress gives an empty room id.
     */
    private val chatRoomId: ChatRoomId
        get() {
            val safetyStatus = getSafetyStatusUseCase.execute().value
            return (safetyStatus as? SafetyState.InProgress)?.chatRoomId ?: ChatRoomId("")
        }

    private fun observeMessages() {
        // The room id is read once here, so this flow stays bound to the room that was current at
        // init.
        val messagesFlow = getChatMessages.getMessagesFlow(chatRoomId)
        viewModelScope.launch(ioDispatcher()) {
            messagesFlow
                .catch { t -> t.printStackTrace() }
                .collect { list ->
                    applyState {
                        // The whole list is rebuilt on each emission, and StatusUpdate entries map
                        // to null and are dropped by mapNotNull, so five stored entries with one
                        // status update give four bubbles.
                        copy(
                            messages = persistentListOf(*list.mapNotNull { it.toMessageItem() }.toTypedArray())
                        )
                    }
                }
        }
    }

    private fun fetchMessages() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // Runs once at init with the room id current then; with no InProgress status that
                // is the empty room id.
                chatRepository.fetchAndUpdateSupportMessages(chatRoomId)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    private fun observeSafetyStatus() {
        val safetyStatusFlow = getSafetyStatusUseCase.execute()
        viewModelScope.launch(ioDispatcher()) {
            safetyStatusFlow
                .catch { t -> t.printStackTrace() }
                .collect { safetyStatus ->
                    applyState {
                        // Every emission overwrites the flag, and any status other than InProgress
                        // sets it false, which makes the composable pop the screen.
                        copy(
                            isSafetyInProgress = safetyStatus is SafetyState.InProgress
                        )
                    }
                }
        }
    }

    private fun observeToolbarTitle() {
        val safetyStatusFlow = getSafetyStatusUseCase.execute()
        viewModelScope.launch(ioDispatcher()) {
            safetyStatusFlow
                .catch { t -> t.printStackTrace() }
                .collect { status ->
                    if (status is SafetyState.InProgress) {
                        applyState {
                            copy(
                                toolbarTitle = status.agent?.let {
                                    // With an agent the title is the agent's full name as text;
                                    // with a null agent it falls back to the default title
                                    // resource.
                                    StringResource.TextStringResource(it.fullName())
                                } ?: StringResource.ResStringResource(R.string.safety_chat_default_toolbar_title)
                            )
                        }
                    }
                }
        }
    }

    /**
     * Remote messages are split by originator: Self becomes a sent bubble that is always shown
     * Seen, while Other and User both become received bubbles.
     */
    private fun Message2.toMessageItem(): ChatMessage? = when (this) {
        is Message2.Local -> ChatMessage.SentMessage(
            messageId = id.id,
            createdAt = createdAt,
            content = body.toMessageUiModel(),
            status = toMessageStatusUiModel().let {
                // A local message the repository marks Sent is shown as Seen, so both reach the
                // same final status.
                if (it == ChatMessageStatus.Sent) ChatMessageStatus.Seen
                else it
            }
        )

        is Message2.StatusUpdate -> null
        is Message2.Remote -> when (originator) {
            Originator.Self -> ChatMessage.SentMessage(
                messageId = id.id,
                createdAt = createdAt,
                content = body.toMessageUiModel(),
                status = ChatMessageStatus.Seen
            )

            is Originator.Other,
            Originator.User,
                -> ChatMessage.ReceivedMessage(
                messageId = id.id,
                createdAt = createdAt,
                content = body.toMessageUiModel()
            )
        }
    }

    fun onTextInputValueChange(value: String) {
        // Only emptiness is checked, so "a" or even a single space enables the button and ""
        // disables it.
        val sendButtonState = if (value.isEmpty()) ButtonState.Disabled else ButtonState.Enabled
        applyState {
            copy(
                textInputValue = value,
                sendButtonState = sendButtonState
            )
        }
    }


    fun onSendMessageClick() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // Each click gets a fresh id, so two quick clicks post two messages with different
                // ids.
                val messageId = UUID.randomUUID().toString()
                // The text is read from currentState when this coroutine runs, not when the click
                // happened.
                chatRepository.postSupportMessage(
                    roomId = chatRoomId,
                    messageId = messageId,
                    text = currentState.textInputValue
                )
                // Cleared only after a successful post, so failed text stays in the input.
                onTextInputValueChange("")
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun onRetrySendClick(messageId: String) {
        // Returns without doing anything when no message has this id or the match is a received
        // message.
        val value = currentState.messages.firstOrNull { it.messageId == messageId } as? ChatMessage.SentMessage
            ?: return
        // Only text content can be resent.
        val content = value.content as? ChatMessageContent.TextContent ?: return

        viewModelScope.launch(ioDispatcher()) {
            // The room id is read again here, so a retry after the safety flow ends posts to the
            // empty room id.
            runCatching {
                // The same messageId is sent again, so the repository can match the retry to the
                // original message.
                chatRepository.postSupportMessage(
                    roomId = chatRoomId,
                    messageId = messageId,
                    text = content.text
                )
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
