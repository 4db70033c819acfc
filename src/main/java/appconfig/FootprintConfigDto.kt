/*
 * Serializable footprint settings: an enable flag and a sending interval in seconds.
 */
package appconfig

import kotlinx.serialization.Serializable

@Serializable
data class FootprintConfigDto(
    val enable: Boolean,
    val sendingTimeIntervalSeconds: Long
) {
    companion object {
        /**
         * The mock is disabled, with a zero interval.
         */
        val mock: FootprintConfigDto = FootprintConfigDto(
            enable = false,
            sendingTimeIntervalSeconds = 0
        )
    }
}
