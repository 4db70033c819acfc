/*
 * Wraps the list of cancellation rules in a single data field.
 */
package taxi.tap30.passenger.domain.entity

data class CancellationRulesConfig(
    val data: List<CancellationRule>
)
