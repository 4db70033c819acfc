package designsystem.button

/**
 * An icon loaded from a URL, drawn before (LeadingUrlIcon) or after (TrailingUrlIcon) a pill's
 * title.
 */
sealed class UrlIconContent {

    abstract val icon: String

    data class LeadingUrlIcon(override val icon: String) : UrlIconContent()

    data class TrailingUrlIcon(override val icon: String) : UrlIconContent()
}
