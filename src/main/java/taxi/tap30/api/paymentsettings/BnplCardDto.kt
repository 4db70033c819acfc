/*
 * Gson-mapped BNPL card combining its state, provider and provider details, a threshold amount, a
 * description, an action, a contract and provider health.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class BnplCardDto(
    @SerializedName("state")
    val state:BnplCardStateDto? = null,
    @SerializedName("provider")
    val provider: String? = null,
    @SerializedName("providerDetails")
    val providerDetails: ContractDto.DetailsDto? = null,
    @SerializedName("threshold")
    val threshold: Long? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("action")
    val action: BnplActionDto? = null,
    @SerializedName("contract")
    val contract: ContractDto? = null,
    @SerializedName("providerHealth")
    val providerHealth: ProviderHealthDto? = null,
)
