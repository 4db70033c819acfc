/*
 * Headers default to empty and body to null, for requests sent without a body.
 */
package app.http

data class RequestData(
    val url: String,
    val method: HttpMethod,
    val headers: Map<String, String> = emptyMap(),
    val body: String? = null,
)
