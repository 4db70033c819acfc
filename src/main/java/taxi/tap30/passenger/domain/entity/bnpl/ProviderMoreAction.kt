/*
 * An extra provider action whose description and BnplAction may both be null.
 */
package taxi.tap30.passenger.domain.entity.bnpl

data class ProviderMoreAction(
    val title: String,
    val description: String?,
    val icon: String,
    val action: BnplAction?
)
