package app.safety4

import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import chat.message.ChatRoomId
import chat.message.MessageId
import chat.usecase.ClearChatMessages
import chat.usecase.GetUnreadMessages
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ride.mapping2.GetSafetyStatusUseCase
import editride.SafetyState

/**
 * Tells whether the safety chat of the request in progress has unread messages that were not
 * shown yet. When the safety request ends its chat messages are cleared.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SafetyChatNewMessageViewModel(
    private val getUnreadMessages: GetUnreadMessages,
    private val getSafetyStatusUseCase: GetSafetyStatusUseCase,
    private val clearChatMessages: ClearChatMessages,
    dispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<SafetyChatNewMessageViewModel.State>(State(), dispatcherProvider) {

    data class State(
        val unreadMessageAvailable: Boolean = false,
    )

    private var unreadMessageIds: Set<MessageId> = emptySet()
    private var consumedMessageIds: Set<MessageId> = emptySet()
    private var currentRoom: ChatRoomId? = null

    init {
        getSafetyStatusUseCase.execute()
            .map { (it as? SafetyState.InProgress)?.chatRoomId }
            .distinctUntilChanged()
            .flatMapLatest { roomId ->
                if (roomId == null && currentRoom != null) clearChatMessages.execute()
                currentRoom = roomId
                if (roomId == null) flowOf(emptyList()) else getUnreadMessages.execute(roomId)
            }
            .collectOnIo { unread ->
                unreadMessageIds = unread.map { it.id }.toSet()
                val available = unreadMessageIds.any { it !in consumedMessageIds }
                applyState { copy(unreadMessageAvailable = available) }
            }
    }

    /**
     * Marks the unread messages as shown, so they do not count again.
     */
    fun consumeUnReadMessages() {
        consumedMessageIds = consumedMessageIds + unreadMessageIds
        applyState { copy(unreadMessageAvailable = false) }
    }
}
