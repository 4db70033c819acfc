/*
 * Holds the optional per-transaction amount cap and daily transaction count for direct debit, both
 * nullable and defaulting to null.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class DirectDebitLimitsDto(
    @SerializedName("maxTransactionAmount")
    val maxTransactionAmount: Long? = null,
    @SerializedName("maxDailyTransactionCount")
    val maxDailyTransactionCount: Long? = null
)
