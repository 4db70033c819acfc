package ride.chat.viewmodel

import app.paging.ErrorState
import app.paging.LoadedState
import app.paging.LoadingState
import chat.message.ChatRoomId
import chat.message.MessageId
import chat.message.GetMessagesResponse as MessagePage

/**
 * Loads one page of this room's messages: the latest page when [afterMessageId] is null, else the
 * page after that message. The loaded messages reach the list through the repository's message
 * flow (ObserveMessagesOnBg); this job keeps the paging flags and, while nothing is shown yet, the
 * loading, loaded and error states of the list.
 */
class LoadMessagesOnBg(
    private val viewModel: RideChatViewModel,
    private val afterMessageId: String?,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke() {
        // A forced refresh with nothing on screen shows the loading state first.
        if (forceRefresh) {
            viewModel.applyState {
                if (messages.data == null) copy(messages = LoadingState(messages.page, messages.limit)) else this
            }
        }
        runCatching {
            viewModel.getChatMessages.getMessages(
                roomId = ChatRoomId(viewModel.roomId),
                afterMessageId = afterMessageId?.let { MessageId(it) },
            )
        }.onSuccess { page ->
            viewModel.applyState(ApplyLoadedPageState(page, viewModel, isFirstPage = afterMessageId == null))
        }.onFailure { error ->
            error.printStackTrace()
            // Messages already on screen stay; only an empty list turns into the error state.
            viewModel.applyState {
                if (messages.data == null) copy(messages = ErrorState(messages.page, messages.limit, error)) else this
            }
        }
    }
}

/**
 * hasNextPage always follows the page; hasPreviousPage only for the first (latest) page, since a
 * newer page says nothing about older ones. The page's messages are shown only while the list is
 * still empty; later the message flow keeps the list.
 */
class ApplyLoadedPageState(
    private val page: MessagePage,
    private val viewModel: RideChatViewModel,
    private val isFirstPage: Boolean,
) : (RideChatViewModel.State) -> RideChatViewModel.State {
    override fun invoke(oldState: RideChatViewModel.State): RideChatViewModel.State =
        oldState.copy(
            hasNextPage = page.hasNext,
            hasPreviousPage = if (isFirstPage) page.hasPrevious else oldState.hasPreviousPage,
            messages = if (oldState.messages.data == null) {
                LoadedState(
                    data = viewModel.filterMessagesForRoom(page.messages),
                    hasMore = page.hasNext,
                    page = oldState.messages.page,
                    limit = oldState.messages.limit,
                )
            } else {
                oldState.messages
            },
        )
}
