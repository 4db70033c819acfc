/*
 * Gson model of one history entry, where the JSON keys text, walletTypeText and date fill label,
 * service and time.
 */
package taxi.tap30.wallet.api.dto

import com.google.gson.annotations.SerializedName

data class TransactionItemDto(
    @SerializedName("text") val label: String,
    @SerializedName("walletTypeText") val service: String,
    @SerializedName("amount") val amount: Long,
    @SerializedName("date") val time: String,
)
