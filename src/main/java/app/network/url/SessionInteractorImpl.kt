package app.network.url

import android.net.Uri

/**
 * Builds a url from a base url and query parameters; each parameter is appended to the base url's
 * own query.
 */
class SessionInteractorImpl : UrlBuilder {
    override fun buildUrl(url: String, params: Map<String, String>): String =
        Uri.parse(url)
            .buildUpon()
            .apply { params.forEach { (name, value) -> appendQueryParameter(name, value) } }
            .build()
            .toString()
}
