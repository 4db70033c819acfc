/*
 * Serializable cache form of the navigation and home invisible-layer name lists, with an all-empty
 * mock.
 */
package app.cache.mapper

import kotlinx.serialization.Serializable

@Serializable
data class InvisibleLayersCacheDto(
    val navigation: List<String>,
    val home: List<String>,
) {
    companion object {
        val mock = InvisibleLayersCacheDto(
            navigation = emptyList(),
            home = emptyList(),
        )
    }
}
