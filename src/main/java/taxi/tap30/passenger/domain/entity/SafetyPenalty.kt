/*
 * Pairs the safety penalty's on/off flag with its text.
 */
package taxi.tap30.passenger.domain.entity

data class SafetyPenalty(
    val enable: Boolean,
    val text: String,
)
