/*
 * Serializable location engine settings with a fallback default and a mock instance, built
 * positionally in constructor order.
 */
package app.config.dto

import kotlinx.serialization.Serializable

@Serializable
data class NavigationLocationEngineConfigDto(
    val enable: Boolean,
    val spoofDistanceTriggerMeters: Long,
    val locationInvalidationTimeMs: Long,
    val forceMatching: Boolean,
    val forceMatchingRadiusMeters: Int?,
    val isNavigationDeadReckoningEnable: Boolean,
) {
    companion object {
        /**
         * 300 goes to spoofDistanceTriggerMeters and 20_000 to locationInvalidationTimeMs; both
         * flags stay false and the radius is null.
         */
        val default = NavigationLocationEngineConfigDto(
            false,
            300L,
            20_000L,
            false,
            null,
            false,
        )

        /**
         * Unlike default, mock sets both numeric fields to 0.
         */
        val mock = NavigationLocationEngineConfigDto(
            false,
            0,
            0,
            false,
            null,
            false,
        )
    }
}
