package app.call.model

/**
 * What the server says when secure calling is not available: an image, a title and text, and the
 * labels of the two buttons offered instead.
 */
data class SecureCallNotification(
    val imageUrl: String,
    val title: String,
    val description: String,
    val primaryButtonText: String,
    val secondaryButtonText: String,
)
