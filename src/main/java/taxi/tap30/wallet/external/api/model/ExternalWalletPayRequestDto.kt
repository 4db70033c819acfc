/*
 * Gson request body that pairs a wallet id, sent as "wallet", with nested payment info.
 */
package taxi.tap30.wallet.external.api.model

import com.google.gson.annotations.SerializedName

data class ExternalWalletPayRequestDto(
    @SerializedName("wallet") val id: String,
    @SerializedName("payment_info") val paymentInfo: PaymentInfo
) {
    data class PaymentInfo(
        @SerializedName("amount") val amount: Long,
        @SerializedName("source") val source: String = "CAB"
    )
}
