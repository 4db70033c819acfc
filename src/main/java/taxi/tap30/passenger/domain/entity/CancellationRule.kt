/*
 * A rule with key, subKey, title, text and one reference button.
 */
package taxi.tap30.passenger.domain.entity

data class CancellationRule(
    val key: String,
    val subKey: String,
    val title: String,
    val text: String,
    val referenceButton: CancellationRuleReferenceButton
)
