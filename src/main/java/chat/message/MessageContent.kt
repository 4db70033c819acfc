/*
 * Sealed payload set: text or image, each with a nullable link, or a sticker; a when covering all
 * three needs no else.
 */
package chat.message

sealed class MessageContent {
    data class TextContent(val content: String, val link: String? = null) : MessageContent()
    data class ImageContent(val url: String, val link: String?) : MessageContent()
    data class StickerContent(val id: String, val url: String, val type: String) : MessageContent() {
        companion object {
            /**
             * The constructor does not check type against these values.
             */
            const val TYPE_IMAGE = "image"
            const val TYPE_LOTTIE = "lottie"
        }
    }
}
