/*
 * Endpoint URL plus method; Empty and Mock hold identical values, so as data class instances they
 * compare equal.
 */
package app.http

data class UrlConfig(
    val url: String,
    val httpRequestMethod: HttpMethod,
) {
    companion object {
        val Empty: UrlConfig = UrlConfig(
            url = "",
            httpRequestMethod = HttpMethod.Get,
        )

        val Mock: UrlConfig = UrlConfig(
            url = "",
            httpRequestMethod = HttpMethod.Get,
        )
    }
}
