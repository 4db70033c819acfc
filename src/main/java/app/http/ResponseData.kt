/*
 * Status code, headers and body; unlike RequestData, the body here is non-null.
 */
package app.http

data class ResponseData(
    val code: Int, val headers: Map<String, String>, val body: String,
)
