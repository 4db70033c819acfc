/*
 * Serializable transfer shape holding a route style's route string, plus a fixed mock instance.
 */
package app.api.mapper

import kotlinx.serialization.Serializable

@Serializable
data class RouteStyleResourceDto(
    val route: String
) {
    companion object {
        val mock = RouteStyleResourceDto(route = "")
    }
}
