/*
 * Gson reads a buy-now-pay-later transaction state into this shape. Every field is nullable, so a
 * key missing from the JSON leaves its field null.
 */
package passenger.feature.payment.api

import com.google.gson.annotations.SerializedName

data class BNPLTransactionStateDto(
    @SerializedName("hasSufficient")
    val hasSufficient: Boolean?,
    @SerializedName("bnplTransactionStatus")
    val bnplTransactionStatus: StateDto?,
    @SerializedName("bnplTransactionMessage")
    val bnplTransactionMessage: String?
) {
    /**
     * The status is read from upper-case JSON strings such as "PENDING".
     */
    enum class StateDto {
        @SerializedName("SUCCESS")
        Success,
        @SerializedName("PENDING")
        Pending,
        @SerializedName("FAILED")
        Failed
    }
}
