package app.autoopen

/**
 * The collapsed preview of a proposal: an icon and one line of text.
 */
data class AttachmentHandler(
    val icon: String,
    val text: String
)
