/*
 * Groups contract settings with a provider list; active provider and contract ids may be null.
 */
package taxi.tap30.passenger.domain.entity.bnpl

data class ContractSettings(
        val title: String,
        val description: String,
        val activeProviderId: String?,
        val activeContractId: String?,
        val providers: List<ContractSettingsProvider>
)
