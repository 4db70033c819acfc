/*
 * Gson fills transactionTires from the JSON key possibleTransactionAmounts, a list of tier
 * options.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class BazaarPayAutoChargeDto(
    @SerializedName("possibleTransactionAmounts")
    val transactionTires: List<BazaarPayTierDto>
)
