/*
 * Carries a single flag saying whether the urgent feature is enabled.
 */
package taxi.tap30.passenger.domain.entity

data class UrgentConfig(
    val enabled: Boolean
)
