/*
 * Turns a support-chat DTO into a remote chat message, using the sequence id as the message id.
 */
package app.chat.support

import chat.message.ChatRoomId
import chat.message.ChatMessage as Message2
import chat.message.MessageContent
import chat.message.MessageId
import ir.sollafen.chat.domain.Originator
import ir.sollafen.chat.remote.SupportChatMessageDto

/**
 * overrideText is used over the DTO text, a null DTO text gives empty content, and isSender picks
 * Self, otherwise User.
 */
fun SupportChatMessageDto.toChatMessage(
    defaultRoomId: String? = null,
    overrideText: String? = null,
) = Message2.Remote(
    id = MessageId(sequenceId.toString()),
    body = MessageContent.TextContent(
        content = overrideText ?: text?.text.orEmpty(),
    ),
    room = ChatRoomId(roomId ?: defaultRoomId.orEmpty()),
    false,
    null,
    originator = if (isSender) Originator.Self else Originator.User,
    emptyList(),
    emptyList(),
    createdAt = createdAt.toLong(),
    null,
)
