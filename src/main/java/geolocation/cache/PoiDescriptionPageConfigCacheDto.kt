/*
 * Serializable cache form of the PoiDescriptionPage setting. Its mock is a disabled instance.
 */
package geolocation.cache

import kotlinx.serialization.Serializable

@Serializable
data class PoiDescriptionPageConfigCacheDto(
    val enable: Boolean
) {
    companion object {
        val mock = PoiDescriptionPageConfigCacheDto(
            enable = false
        )
    }
}
