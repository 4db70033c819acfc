/*
 * Gson shape of the auto-charge tiers, read from either the camelCase or the snake_case JSON key.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class BazaarPayAutoChargeDto(
    @SerializedName(value = "possibleTransactionAmounts", alternate = ["possible_transaction_amounts"])
    val transactionTires: List<BazaarPayTierDto>
)
