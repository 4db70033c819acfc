/*
 * Gson model of a debt payment reply: a redirect link, a redirect URL and a token, all declared as
 * non-null strings.
 */
package taxi.tap30.passenger.feature.bnpl.data

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class PayDebtResponseDto(
    @SerializedName("redirectLink") val redirectLink: String,
    @SerializedName("redirectUrl") val redirectUrl: String,
    @SerializedName("token") val token: String,
)
