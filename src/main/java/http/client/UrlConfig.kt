/*
 * Pairs an endpoint URL with its HTTP verb; Empty and Mock hold identical fields, so they compare
 * equal.
 */
package http.client

data class UrlConfig(
    val url: String,
    val httpRequestMethod: HttpMethod,
) {
    companion object {
        val Empty = UrlConfig("", HttpMethod.GetMethod)
        val Mock = UrlConfig("", HttpMethod.GetMethod)
    }
}
