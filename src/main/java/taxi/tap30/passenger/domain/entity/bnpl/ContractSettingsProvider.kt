/*
 * One BNPL provider entry: its text, icon, an optional badge and a list of extra actions.
 */
package taxi.tap30.passenger.domain.entity.bnpl

data class ContractSettingsProvider(
    val id:          String,
    val title:       String,
    val description: String,
    val icon:        String,
    val badge: ProviderBadge?,
    val moreActions: List<ProviderMoreAction>,
)
