package chat.message

/**
 * Separate from MessageContent.Sticker; inside MessageContent, the name Sticker means the nested
 * class.
 */
data class Sticker(
    val id: String,
    val url: String,
    val alts: List<String>,
    val thumbnailUrl: String,
    val thumbnailType: String,
    val type: String
)
