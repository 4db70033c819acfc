/*
 * Gson model of one pending transaction, where the JSON key text fills the property label and the
 * other keys match their property names.
 */
package taxi.tap30.wallet.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Only color and trackingCode default to null when their keys are absent.
 */
data class PendingTransactionDto(
    @SerializedName("text") val label: String,
    @SerializedName("walletTypeText") val walletTypeText: String,
    @SerializedName("amount") val amount: Long,
    @SerializedName("currency") val currency: String,
    @SerializedName("date") val date: String,
    @SerializedName("color") val color: String? = null,
    @SerializedName("trackingCode") val trackingCode: String? = null,
)
