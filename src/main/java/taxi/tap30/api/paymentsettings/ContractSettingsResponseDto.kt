/*
 * Holds the contract settings payload parsed by Gson: a title and description, the active provider
 * and contract identifiers when present, and the provider list.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class ContractSettingsResponseDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("activeProviderId") val activeProviderId: String? = null,
    @SerializedName("activeContractId") val activeContractId: String? = null,
    @SerializedName("providers") val providers: List<ContractSettingsProviderDto> = emptyList(),
)
