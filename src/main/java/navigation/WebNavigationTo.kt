package navigation

import kotlinx.serialization.Serializable

/**
 * Arguments of the in-app web page: the page URL and the URL whose cookies it needs, both already
 * encoded with the URL-safe codec by the sender.
 */
@Serializable
data class WebNavigationTo(
    val url: String,
    val cookies: String,
)
