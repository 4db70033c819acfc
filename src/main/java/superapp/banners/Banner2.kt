/*
 * Models the two banner variants as an immutable sealed hierarchy that shares identity, click,
 * text, link, color and width fields. The base class adds two derived helpers: one turns the color
 * string into a Compose Color, and one merges the title and description into a single promotion
 * title.
 */
package superapp.banners

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import app.designsystem.extension.parse
import ride.notification.BannerButton
import ride.notification.BannerText

@Immutable
sealed class Banner2 {
    abstract val id: String
    abstract val clickable: Boolean
    abstract val title: BannerText?
    abstract val description: BannerText?
    abstract val link: String?
    abstract val backgroundColor: String
    abstract val isFullWidth: Boolean

    // Parsed background color, or Color.Unspecified when it cannot be parsed
    fun getBackgroundColor(): Color = runCatching {
        Color.parse(backgroundColor)
    }.getOrNull() ?: Color.Unspecified

    /**
     * Joins the non-null title and description values with a newline and returns null when the
     * result is blank. For example, both null gives "" and so null; title "Sale" with no
     * description gives "Sale"; both set gives "Sale\nDetails".
     */
    fun promotionTitle(): String? {
        val text = listOfNotNull(
            title?.value,
            description?.value
        ).joinToString("\n")
        return text.ifBlank { null }
    }


    @Immutable
    data class TextBanner(
        override val id: String,
        override val clickable: Boolean,
        override val title: BannerText?,
        override val description: BannerText?,
        val button: BannerButton?,
        override val link: String?,
        override val backgroundColor: String,
        val image: String,
        override val isFullWidth: Boolean = false
    ) : Banner2()

    /**
     * Title and description default to null, so promotionTitle returns null unless they are passed
     * explicitly.
     */
    @Immutable
    data class ImageOnlyBanner(
        override val id: String,
        override val clickable: Boolean,
        val imageUrl: String,
        override val link: String?,
        override val backgroundColor: String,
        override val isFullWidth: Boolean = false,
        override val title: BannerText? = null,
        override val description: BannerText? = null
    ) : Banner2()
}
