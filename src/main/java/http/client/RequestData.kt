/*
 * Describes one outgoing request; headers default to empty and the body to null.
 */
package http.client

data class RequestData(
    val url: String,
    val method: HttpMethod,
    val headers: Map<String, String> = emptyMap(),
    val body: String? = null,
)
