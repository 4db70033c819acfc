/*
 * Holds the server's activation reply as Gson reads it. redirectUrl is accepted under either JSON
 * key and may be missing.
 */
package taxi.tap30.ride.payment.api

import com.google.gson.annotations.SerializedName

data class ActivationResponseDto(
    @SerializedName("message")
    val message: String,
    @SerializedName("type")
    val toastType: ToastType,
    @SerializedName(value = "redirectUrl", alternate = ["redirect_url"])
    val redirectUrl: String?
) {
    /**
     * Gson maps the upper-case wire names to these constants.
     */
    enum class ToastType {
        @SerializedName("SUCCESS") Success,
        @SerializedName("ERROR") Error,
        @SerializedName("INFO") Info,
        @SerializedName("WARNING") Warning
    }
}
