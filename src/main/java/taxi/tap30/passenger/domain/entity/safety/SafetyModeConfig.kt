/*
 * Pairs a safety-mode key with its display text.
 */
package taxi.tap30.passenger.domain.entity.safety

data class SafetyModeConfig(val key: String, val text: String)
