/*
 * Wraps one route style url; the mock's url is an empty string.
 */
package app.resource

data class RouteStyleResource(val url: String) {
    companion object {
        val mock = RouteStyleResource("")
    }
}
