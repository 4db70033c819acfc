package app.webview

import android.net.Uri
import taxi.tap30.passenger.domain.entity.WebViewWhitelist

/**
 * checks whether a given url's host is whitelisted
 * and its "webview" query parameter is not "false"
 */
class IsUrlWhitelistedUseCase {
    fun execute(
        url: Uri,
        whitelist: WebViewWhitelist
    ): Boolean {
        val host = url.host ?: return false

        // accepts the host itself or any subdomain. The leading dot stops "notexample.com" from
        // matching "example.com".
        val isWhitelisted = whitelist.hosts.any { allowedHost ->
            host.endsWith(".$allowedHost") || host == allowedHost
        }

        if (!isWhitelisted) {
            return false
        }

        val shouldUseWebView = url.getQueryParameter("webview") != "false"

        return shouldUseWebView
    }
}
