/*
 * Closed set of HTTP methods as singletons; the mapper's exhaustive whens need a branch for any
 * new one.
 */
package app.http

sealed class HttpMethod(val name: String) {
    data object Get : HttpMethod("GET")
    data object Head : HttpMethod("HEAD")
    data object Options : HttpMethod("OPTIONS")
    data object Patch : HttpMethod("PATCH")
    data object Put : HttpMethod("PUT")
    data object Delete : HttpMethod("DELETE")
    data object Post : HttpMethod("POST")
}
