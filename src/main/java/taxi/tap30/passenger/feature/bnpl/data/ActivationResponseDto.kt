/*
 * Gson model of an activation reply: a message, a toast type and an optional redirect URL, read
 * from either redirectUrl or redirect_url.
 */
package taxi.tap30.passenger.feature.bnpl.data

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class ActivationResponseDto(
    @SerializedName("message") val message: String,
    @SerializedName("type") val toastType: ToastType,
    @SerializedName("redirectUrl", alternate = ["redirect_url"]) val redirectUrl: String?,
) {
    /**
     * Each constant is matched by the upper-case JSON string in its SerializedName, such as
     * "SUCCESS" for Success.
     */
    enum class ToastType {
        @SerializedName("SUCCESS")
        Success,

        @SerializedName("ERROR")
        Error,

        @SerializedName("INFO")
        Info,

        @SerializedName("WARNING")
        Warning,
    }
}
