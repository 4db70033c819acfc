/*
 * Says where an image comes from: a remote URL, or a placeholder.
 */
package app.ui.model

sealed interface ImageSource {
    data class Remote(val url: String) : ImageSource
    data object Placeholder : ImageSource
}
