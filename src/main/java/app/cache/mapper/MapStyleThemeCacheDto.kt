/*
 * Serializable cache form of a map theme's light and dark strings.
 */
package app.cache.mapper

import kotlinx.serialization.Serializable

@Serializable
data class MapStyleThemeCacheDto(
    val light: String,
    val dark: String,
    val invisibleLayers: InvisibleLayersCacheDto? = null,
) {
    companion object {
        /**
         * Mock leaves invisibleLayers at its null default.
         */
        val mock = MapStyleThemeCacheDto(
            light = "",
            dark = "",
        )
    }
}
