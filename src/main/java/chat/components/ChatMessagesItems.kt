package chat.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.chat.message.ChatMessageColors
import app.chat.message.ChatMessageStatus
import app.chat.message.GalrotixChatSenderBubble
import chat.message.ChatMessage
import chat.ui2.toMessageUiModel
import ir.sollafen.chat.domain.Originator
import kotlinx.collections.immutable.ImmutableList

/**
 * Adds one lazy list item per message and picks its look by message kind, and for remote messages
 * by originator. The index goes to driver items only, so they can look at the message that
 * follows.
 */
fun LazyListScope.chatMessagesItems(
    messages: ImmutableList<ChatMessage>,
    onRetryClick: (ChatMessage.Local) -> Unit,
    driverPictureUrl: String,
) {
    // Compose needs keys to be unique within the list, so two messages with the same id make the
    // list throw instead of rendering.
    itemsIndexed(
        items = messages,
        // The key is saved in a Bundle, so it is the plain id string (a value class is boxed).
        key = { _, item -> item.id.id }
    ) { index, item ->
        when (item) {
            is ChatMessage.Remote -> {
                when (item.originator) {
                    // Only User-originated remote messages get the picture URL and the surrounding
                    // list; the other branches see just their own message.
                    Originator.User -> DriverChatItem(
                        driverPictureUrl = driverPictureUrl,
                        message = item,
                        messages = messages,
                        index = index
                    )

                    is Originator.Other -> SystemChatItem(
                        message = item,
                    )

                    is Originator.Self -> PassengerSelfItem(
                        message = item
                    )
                }

            }

            is ChatMessage.Local -> {
                // Local messages are the only kind wired to the caller's retry callback.
                PassengerLocalItem(
                    message = item,
                    onRetryClick = onRetryClick,
                )
            }

            is ChatMessage.StatusUpdate -> {
                // Status updates are drawn exactly like Other-originated remote messages: body and
                // time at full width.
                SystemChatMessage(
                    body = item.body, timeEpoch = item.createdAt, modifier = Modifier.fillMaxWidth().animateItem()
                )
            }
        }
    }
}

/**
 * Renders only body and time, so the originator and seen state of the message have no effect here.
 */
@Composable
private fun LazyItemScope.SystemChatItem(message: ChatMessage.Remote) {
    SystemChatMessage(
        body = message.body, timeEpoch = message.createdAt, modifier = Modifier.fillMaxWidth().animateItem()
    )
}

@Composable
private fun LazyItemScope.PassengerSelfItem(message: ChatMessage.Remote) {
    // Keyed on the body, so the UI model is rebuilt only when the text changes, not on every
    // recomposition.
    val uiModel = remember(message.body) { message.body.toMessageUiModel() }
    // Remote self messages cannot be retried, so retry is a no-op and the status is only ever Seen
    // or Sent.
    return GalrotixChatSenderBubble(
        uiModel,
        createdAt = message.createdAt,
        onRetryClick = {},
        status = if (message.isSeen) ChatMessageStatus.Seen else ChatMessageStatus.Sent,
        colors = ChatMessageColors.Gray,
        modifier = Modifier.fillMaxWidth().animateItem()
    )
}

@Composable
private fun LazyItemScope.PassengerLocalItem(
    message: ChatMessage.Local, onRetryClick: (ChatMessage.Local) -> Unit
) {
    // Same body-keyed caching as the remote self bubble.
    val uiModel = remember(message.body) { message.body.toMessageUiModel() }

    // The tapped message itself is handed back to the caller's retry callback.
    GalrotixChatSenderBubble(
        uiModel,
        createdAt = message.createdAt,
        onRetryClick = { onRetryClick(message) },
        status = when {
            // Checks run in order, so the first true flag wins: with isSent and isError both true
            // the bubble shows Sent, and Failed appears only if the message is neither seen nor
            // sent.
            message.isSeen -> ChatMessageStatus.Seen
            message.isSent -> ChatMessageStatus.Sent
            message.isError -> ChatMessageStatus.Failed
            else -> ChatMessageStatus.Sending
        },
        colors = ChatMessageColors.Gray,
        modifier = Modifier.fillMaxWidth().animateItem()
    )
}

/**
 * For the sequence driver A, driver B, self C, A gets false because B is a remote User message,
 * and B gets true because C is Self. A following Local message also gives true, while a following
 * Other-originated remote message gives false.
 */
@Composable
private fun LazyItemScope.DriverChatItem(
    driverPictureUrl: String,
    message: ChatMessage.Remote,
    messages: ImmutableList<ChatMessage>,
    index: Int
) {
    // Looking past the end of the list gives null, which is not a Remote message, so the newest
    // message always counts as last in its group.
    DriverMessageBubble(
        driverPictureUrl = driverPictureUrl,
        body = message.body,
        timeEpoch = message.createdAt,
        // Last in group unless the next message is a remote one not sent by the passenger
        isVisible = messages.getOrNull(index + 1)
            .let { it !is ChatMessage.Remote || it.originator is Originator.Self },
        modifier = Modifier.fillMaxWidth().animateItem()
    )
}
