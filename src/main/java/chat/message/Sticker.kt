package chat.message

/**
 * Separate from MessageContent.StickerContent.
 */
data class Sticker(
    val id: String,
    val url: String,
    val alts: List<String>,
    val thumbnailUrl: String,
    val thumbnailType: String,
    val type: String
)
