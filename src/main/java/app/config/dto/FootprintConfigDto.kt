/*
 * Serializable on/off switch plus a sending interval in seconds for footprint data, with a
 * disabled mock instance.
 */
package app.config.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.api.applicationresource.model.appconfig.FootprintConfigDto")
data class FootprintConfigDto(
    val enable: Boolean,
    val sendingTimeIntervalSeconds: Long,
) {
    companion object {
        /**
         * The mock keeps the feature off and the interval at zero.
         */
        val mock = FootprintConfigDto(
            enable = false,
            sendingTimeIntervalSeconds = 0,
        )
    }
}
