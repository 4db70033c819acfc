/*
 * Pairs an image string with its text in an immutable value compared by content.
 */
package app.conversionoffer

data class ImageBoxUiModel(
    val image: String,
    val text: String
)
