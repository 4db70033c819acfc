/*
 * Serializable latitude and longitude pair for caching, with an all-zero mock instance.
 */
package app.latlng.cache

import kotlinx.serialization.Serializable

@Serializable
data class LatLngCacheDto(
    val latitude: Double,
    val longitude: Double
) {
    companion object {
        val mock: LatLngCacheDto = LatLngCacheDto(
            latitude = 0.0,
            longitude = 0.0
        )
    }
}
