/*
 * Gson model of one pending payment: a ride id, a state string and optional text.
 */
package taxi.tap30.wallet.api.dto

import com.google.gson.annotations.SerializedName

data class PendingPaymentDto(
    @SerializedName("rideId") val rideId: String,
    @SerializedName("state") val state: String,
    @SerializedName("text") val text: String?,
)
