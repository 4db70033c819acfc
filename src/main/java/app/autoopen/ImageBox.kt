package app.autoopen

/**
 * An image with a caption shown in a proposal's details.
 */
data class ImageBox(
    val image: String,
    val text: String
)
