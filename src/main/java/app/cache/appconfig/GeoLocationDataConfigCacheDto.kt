/*
 * Holds cached geolocation settings for kotlinx.serialization; both fields are nullable and become
 * null when missing from the input.
 */
package app.cache.appconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.cache.applicationresource.model.appconfig.GeoLocationDataConfigCacheDto")
data class GeoLocationDataConfigCacheDto(
        val enable: Boolean? = null,
        val intervalMs: Long? = null

) {
        companion object {
                /**
                 * Fallback instance with enable true and an interval of 5000 ms.
                 */
                val default = GeoLocationDataConfigCacheDto(enable = true, intervalMs = 5000L)
        }
}
