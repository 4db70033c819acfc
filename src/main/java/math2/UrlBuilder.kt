package math2

import android.net.Uri

object UrlBuilder {
    /**
     * Appends each entry of [queryParams] to [url] as an encoded query parameter, keeping any
     * parameters the url already has.
     */
    fun getUrlWithQueryParams(url: String, queryParams: Map<String, String>): String =
        Uri.parse(url).buildUpon().apply {
            queryParams.forEach { (key, value) -> appendQueryParameter(key, value) }
        }.build().toString()
}
