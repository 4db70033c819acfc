package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

/**
 * Body of the wallet charge call: the chosen wallet (type and id), the amount, and an optional
 * order id; a null orderId is left out of the JSON.
 */
data class ChargeWalletRequestDto(
    @SerializedName("walletType") val walletType: String,
    @SerializedName("id") val id: String,
    @SerializedName("amount") val amount: Long,
    @SerializedName("orderId") val orderId: String? = null
)
