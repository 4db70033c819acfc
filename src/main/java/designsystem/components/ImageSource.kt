/*
 * Closed set of image sources: a painter icon, a URL string, or none; only ImageUrl keeps the
 * generated toString.
 */
package designsystem.components

import androidx.compose.ui.graphics.painter.Painter

sealed class ImageSource {
    data class Icon(val icon: Painter) : ImageSource() {
        override fun toString(): String = "Icon"
    }

    data class ImageUrl(val url: String) : ImageSource()

    object None : ImageSource() {
        override fun toString(): String = "None"
    }
}
