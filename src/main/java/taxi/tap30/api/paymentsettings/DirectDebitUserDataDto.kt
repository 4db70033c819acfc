/*
 * Wrapper around the user's direct-debit contract, which is null when the response omits it.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class DirectDebitUserDataDto(
    @SerializedName("contract")
    val contract: DirectDebitUserContractDto? = null,
)
