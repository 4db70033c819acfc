/*
 * Gson model of an external wallet account whose balance is given both as a number and as display
 * text.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys: id, name and icon come from walletId, walletFaName and
 * walletIcon.
 */
data class ExternalAccountDto (
    @SerializedName("walletId") val id: String,
    @SerializedName("walletFaName") val name: String,
    @SerializedName("walletIcon") val icon: String,
    @SerializedName("balance") val balance: Long,
    @SerializedName("balanceText") val balanceText: String
)
