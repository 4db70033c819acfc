/*
 * Serializable cache form of the footprint settings: an on/off flag and a sending interval in
 * seconds, plus a fixed mock instance.
 */
package app.cache.appconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name fixes the serialized type name, so it does not follow this class's
 * package.
 */
@Serializable
@SerialName("app.bellaza.presentation.data.cache.applicationresource.model.appconfig.FootprintConfigCacheDto")
data class FootprintConfigCacheDto(
    val enable: Boolean,
    val sendingTimeIntervalSeconds: Long,
) {
    companion object {
        /**
         * The mock is disabled and has a zero interval.
         */
        val mock = FootprintConfigCacheDto(
            enable = false,
            sendingTimeIntervalSeconds = 0L,
        )
    }
}
