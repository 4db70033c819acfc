/*
 * Holds a received response's status code, headers and a non-null body.
 */
package http.client

data class ResponseData(
    val code: Int,
    val headers: Map<String, String>,
    val body: String
)
