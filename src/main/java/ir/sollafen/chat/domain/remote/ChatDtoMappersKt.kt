/*
 * Converts network chat DTOs into domain chat models, and turns an outgoing message into its
 * request DTO. A page response goes through toGetMessageResponse, which maps each message with
 * toChatMessage. That function in turn uses toBody, toOriginator, toSuggestedReply and
 * toSuggestedSticker. A failure while mapping one message is caught there and becomes null, so a
 * bad message is dropped instead of failing the whole page.
 */
package ir.sollafen.chat.domain.remote

import chat.message.ChatMessage as Message
import chat.message.ChatMessage.Remote as RemoteMessage
import chat.message.ChatMessage.StatusUpdate
import chat.message.MessageContent
import chat.message.MessageContent.ImageContent
import chat.message.MessageContent.StickerContent
import chat.message.MessageContent.TextContent
import chat.message.MessageId
import chat.message.ChatRoomId
import chat.message.GetMessagesResponse as MessagePage
import chat.message.Sticker
import chat.message.SuggestedReply
import chat.message.SuggestedReplyId
import chat.message.SuggestedSticker

/**
 * Picks the domain content class from the body's subtype: image and text bodies keep their link,
 * and a sticker body copies id, url and type from its nested sticker.
 */
fun ChatMessageDto.BodyDto.toBody(): MessageContent {
    return when (val dto = this) {
        is ChatMessageDto.BodyDto.Image -> ImageContent(dto.url, dto.link)
        is ChatMessageDto.BodyDto.Sticker -> StickerContent(
            id = dto.sticker.id,
            url = dto.sticker.url,
            type = dto.sticker.type
        )
        is ChatMessageDto.BodyDto.Text -> TextContent(dto.content, dto.link)
    }
}

fun ChatMessageDto.toChatMessage(): Message? {
    val dto = this
    // Any exception thrown during mapping, such as toOriginator meeting an unknown originator, is
    // caught below: its stack trace is printed and the result is null.
    return runCatching {
        when (dto) {
            is ChatMessageDto.Chat -> {
                RemoteMessage(
                    id = MessageId(dto.id),
                    body = dto.body.toBody(),
                    room = ChatRoomId(dto.roomId),
                    shouldNotify = dto.shouldNotify,
                    seenTime = dto.seenTime,
                    originator = dto.originator.toOriginator(),
                    suggestedReplies = dto.suggestedReplies
                        .map { it.toSuggestedReply() },
                    suggestedStickers = dto.suggestedStickers?.map { it.toSuggestedSticker() }
                        ?: emptyList(),
                    createdAt = dto.createdAt
                )
            }

            is ChatMessageDto.Announcement -> {
                // Announcements become status updates, which carry no originator.
                StatusUpdate(
                    id = MessageId(dto.id),
                    body = dto.body.toBody(),
                    room = ChatRoomId(dto.roomId),
                    shouldNotify = dto.shouldNotify,
                    seenTime = dto.seenTime,
                    suggestedReplies = dto.suggestedReplies
                        .map { it.toSuggestedReply() },
                    suggestedStickers = dto.suggestedStickers?.map { it.toSuggestedSticker() }
                        ?: emptyList(),
                    createdAt = dto.createdAt
                )
            }

            else -> null
        }
    }.getOrElse {
        it.printStackTrace()
        null
    }
}

fun StickerDto.toSticker(): Sticker {
    // A missing thumbnail type defaults to "image"; the other fields pass straight through.
    return Sticker(id, url, alts, thumbnailUrl, thumbnailType ?: "image", type)
}

fun NewMessage.toNewMessageDto(): NewChatMessageDto {
    val newMessage = this
    // A text body fills content and leaves stickerId null. A sticker body sends empty content plus
    // its id. Any other body sends empty content and no sticker.
    return NewChatMessageDto(
        clientId = newMessage.clientId,
        messageBody = NewChatMessageDto.Body(
            content = (newMessage.body as? TextContent)?.content.orEmpty(),
            suggestedReplyId = newMessage.suggestedReplyId,
            stickerId = (newMessage.body as? StickerContent)?.id
        )
    )
}

/**
 * System senders map to Other, and any unmatched subtype throws IllegalStateException, which
 * toChatMessage catches.
 */
fun ChatMessageDto.Originator.toOriginator():
        ir.sollafen.chat.domain.Originator {
    return when (this) {
        is ChatMessageDto.Originator.Self -> ir.sollafen.chat.domain.Originator.Self
        is ChatMessageDto.Originator.System -> ir.sollafen.chat.domain.Originator.Other()
        is ChatMessageDto.Originator.User -> ir.sollafen.chat.domain.Originator.User
        else -> error("Can't handle this type")
    }
}

fun GetMessagesResponseDto.toGetMessageResponse(): MessagePage {
    // Messages that map to null are dropped, so the page can hold fewer items than the response
    // did; the paging flags are copied unchanged.
    val messages = messages.mapNotNull { it.toChatMessage() }

    return MessagePage(
        messages = messages,
        hasPrevious = hasPrevious,
        hasNext = hasNext
    )
}

fun SuggestedReplyDto.toSuggestedReply(): SuggestedReply {
    return SuggestedReply(
        id = SuggestedReplyId(id),
        content = content
    )
}

/**
 * Only the id is carried into the domain sticker suggestion.
 */
fun SuggestedStickerDto.toSuggestedSticker(): SuggestedSticker {
    return SuggestedSticker(
        id = id
    )
}
