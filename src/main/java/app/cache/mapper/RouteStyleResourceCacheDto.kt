/*
 * Serializable cache form of a route style; its route field holds the resource's url.
 */
package app.cache.mapper

import kotlinx.serialization.Serializable

@Serializable
data class RouteStyleResourceCacheDto(
    val route: String,
) {
    companion object {
        val mock = RouteStyleResourceCacheDto(
            route = "",
        )
    }
}
