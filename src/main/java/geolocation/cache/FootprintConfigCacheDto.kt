/*
 * Serializable cache record for footprint sending settings, holding an on/off flag and a sending
 * interval in seconds.
 */
package geolocation.cache

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Explicit serial names keep the encoded names independent of the Kotlin class and property names.
 */
@Serializable
@SerialName("app.bellaza.presentation.data.cache.applicationresource.model.appconfig.FootprintConfigCacheDto")
data class FootprintConfigCacheDto(
    @SerialName("enable")
    val enable: Boolean,
    @SerialName("sendingTimeIntervalSeconds")
    val sendingTimeIntervalSeconds: Long,
) {
    companion object {
        val Mock = FootprintConfigCacheDto(
            enable = false,
            sendingTimeIntervalSeconds = 0L,
        )
    }
}
