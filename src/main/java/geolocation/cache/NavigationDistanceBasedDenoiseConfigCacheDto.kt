/*
 * Serializable cache form of the distance-based denoise config, with a mock instance whose feature
 * flag is off and whose numbers are zero.
 */
package geolocation.cache

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.example.presentation.data.cache.applicationresource.model.appconfig.NavigationDistanceBasedDenoiseConfigCacheDto")
data class NavigationDistanceBasedDenoiseConfigCacheDto(
    val enable: Boolean,
    val maxSpeedMps: Long,
    val intervalMs: Long,
    val matchedLocationCount: Int,
) {
    companion object {
        val mock = NavigationDistanceBasedDenoiseConfigCacheDto(
            enable = false,
            maxSpeedMps = 0,
            intervalMs = 0,
            matchedLocationCount = 0,
        )
    }
}
