/*
 * Wraps a single required on/off flag, with no default value.
 */
package taxi.tap30.passenger.domain.entity

data class GooglePlayConfig(
    val enabled: Boolean,
)
