/*
 * Settlement details for withdrawals, read by Gson through the wire field names given in
 * SerializedName.
 */
package taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.domain

import com.google.gson.annotations.SerializedName

data class UserSettlement(
    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("type")
    val paymentType: PaymentType,
    @SerializedName("fullName")
    val fullName: String
) {
    /**
     * Maps the wire strings DAILY and ON_DEMAND to these constants.
     */
    enum class PaymentType {
        @SerializedName("DAILY")
        Daily,

        @SerializedName("ON_DEMAND")
        OnDemand
    }
}
