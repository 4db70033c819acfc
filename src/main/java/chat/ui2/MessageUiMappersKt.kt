/*
 * Maps chat domain data to UI models: a local message's flags become a delivery status, and each
 * content variant becomes its UI counterpart.
 */
package chat.ui2

import app.chat.message.ChatMessageContent
import app.chat.message.ChatMessageStatus
import app.chat.message.StickerType
import chat.message.ChatMessage.Local as LocalMessage
import chat.message.MessageContent
import app.icons3.link

/**
 * Checks run in priority order, so a message flagged both seen and error shows Seen, and one with
 * no flag set is Sending.
 */
internal fun LocalMessage.toMessageStatusUiModel(): ChatMessageStatus = when {
    isSeen -> ChatMessageStatus.Seen
    isSent -> ChatMessageStatus.Sent
    isError -> ChatMessageStatus.Failed
    else -> ChatMessageStatus.Sending
}

internal fun MessageContent.toMessageUiModel(): ChatMessageContent = when (this) {
    is MessageContent.ImageContent -> ChatMessageContent.ImageContent(url, link)
    is MessageContent.StickerContent -> ChatMessageContent.StickerContent(id, url, toStickerTypeUiModel())
    is MessageContent.TextContent -> ChatMessageContent.TextContent(content, link)
}

/**
 * Every type string other than "lottie" yields Image.
 */
internal fun MessageContent.StickerContent.toStickerTypeUiModel(): StickerType = when (type) {
    "image" -> StickerType.Image
    "lottie" -> StickerType.Lottie
    else -> StickerType.Image
}
