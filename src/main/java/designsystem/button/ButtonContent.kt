package designsystem.button

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * [ButtonContent] can have 2 forms:
 *
 * - Circle: the button will take a form of a circle button with only an Icon
 * - Pill: the button will take a form with optional title, optional iconUrl and optional icon.
 */
@Immutable
sealed interface ButtonContent {
    data class Circle(
        val icon: ImageVector,
        val iconTint: Color? = null
    ) : ButtonContent {
        /**
         * Only the form name is printed, never the icon or tint values.
         */
        override fun toString(): String = "Circle"
    }

    class Pill : ButtonContent {
        val title: String?
        val iconContent: ButtonIcon?
        val iconTint: Color?
        val iconUrlContent: UrlIconContent?

        constructor(
            title: String,
            iconContent: ButtonIcon?,
            iconTint: Color? = null
        ) {
            this.title = title
            this.iconContent = iconContent
            this.iconUrlContent = null
            this.iconTint = iconTint
        }

        constructor(
            title: String,
            iconUrl: String? = null
        ) {
            this.title = title
            this.iconContent = null
            this.iconTint = null
            // A null iconUrl leaves no URL icon; a non-null one becomes a leading URL icon.
            this.iconUrlContent = iconUrl?.let { UrlIconContent.LeadingUrlIcon(icon = it) }
        }

        constructor(
            title: String,
            iconUrlContent: UrlIconContent
        ) {
            this.title = title
            this.iconContent = null
            this.iconTint = null
            // URL-icon pills never carry an ImageVector icon or a tint.
            this.iconUrlContent = iconUrlContent
        }

        /**
         * This can be used as icon button with just an icon and no title.
         */
        constructor(
            iconContent: ButtonIcon,
            iconTint: Color? = null
        ) {
            this.iconContent = iconContent
            // Only this constructor leaves title null; every other one requires a title.
            this.title = null
            this.iconUrlContent = null
            this.iconTint = iconTint
        }

        // iconUrlContent is not part of equality
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            val pill = other as? Pill ?: return false
            return title == pill.title && iconContent == pill.iconContent && iconTint == pill.iconTint
        }

        /**
         * Hashes the same three fields equals compares, so pills that differ only in
         * iconUrlContent still hash alike. With all three null the result is 0.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (iconContent?.hashCode() ?: 0)
            result = 31 * result + (iconTint?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Pill"
    }
}
