/*
 * Body that toggles automatic ride payment, serialized by Gson under the key "enable".
 */
package taxi.sollafen.passenger.feature.directdebit

import com.google.gson.annotations.SerializedName

data class UpdateAutoRidePayRequest(
    @SerializedName("enable")
    val enable: Boolean
)
