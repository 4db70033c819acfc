/*
 * Safety feature settings. Chat defaults to off and modes defaults to null, so readers must handle
 * a missing mode list.
 */
package taxi.tap30.passenger.domain.entity

import taxi.tap30.passenger.domain.entity.safety.SafetyModeConfig

data class SafetyConfig(
    val enable: Boolean,
    val chatEnable: Boolean = false,
    val modes: List<SafetyModeConfig>? = null,
    val locationSendingFrequency: Int,
    val tips: List<String>,
    val penalty: SafetyPenalty
)
