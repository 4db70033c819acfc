package deeplink

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The crowdsourcing web page to open from the menu (url) and the host whose cookies it needs
 * (cookieUrl).
 */
@Keep
data class CrowdsourcingDeeplink(
    val url: String,
    val cookieUrl: String,
) : Serializable
