/*
 * Holds only the label text of a cancellation rule's reference button.
 */
package taxi.tap30.passenger.domain.entity

data class CancellationRuleReferenceButton(
    val text: String
)
