/*
 * Describes a button icon style as either a circle that holds one image with an optional tint, or
 * a pill that holds some mix of title, content, tint and icon URL. The pill's three constructors
 * decide which fields are set: title with URL, content with tint, or title with content and tint.
 * No constructor sets both the URL and the content.
 */
package app.size

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import dev.icerock.moko.resources.ImageResource as DrawableResource

@Immutable
sealed interface ButtonIconStyle {
    data class CircleIconStyle(
        val icon: DrawableResource,
        val iconTint: Color? = null,
    ) : ButtonIconStyle {
        override fun toString(): String = "Circle"
    }

    class PillIconStyle : ButtonIconStyle {
        val title: String?
        val iconContent: ButtonContent?
        val iconTint: Color?
        val iconUrl: String?

        constructor(title: String, iconUrl: String? = null) {
            this.title = title
            this.iconContent = null
            this.iconTint = null
            this.iconUrl = iconUrl
        }

        /**
         * A pill built this way has a null title, so code that reads title must handle null.
         */
        constructor(iconContent: ButtonContent, iconTint: Color? = null) {
            this.iconContent = iconContent
            this.title = null
            this.iconUrl = null
            this.iconTint = iconTint
        }

        constructor(title: String, iconContent: ButtonContent?, iconTint: Color? = null) {
            this.title = title
            this.iconContent = iconContent
            this.iconUrl = null
            this.iconTint = iconTint
        }

        override fun toString(): String = "Pill"

        // Equality and the hash code use title, iconContent, iconTint and iconUrl.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            val that = (other as? PillIconStyle) ?: return false
            return this.title == that.title && this.iconContent == that.iconContent && this.iconTint == that.iconTint && this.iconUrl == that.iconUrl
        }

        /**
         * Folds the four fields in the same order that equals compares them, counting null as 0,
         * so equal pills always get the same hash.
         */
        override fun hashCode(): Int =
            31 * (31 * (31 * (title?.hashCode() ?: 0) + (iconContent?.hashCode() ?: 0)) + (iconTint?.hashCode() ?: 0)) + (iconUrl?.hashCode() ?: 0)
    }
}
