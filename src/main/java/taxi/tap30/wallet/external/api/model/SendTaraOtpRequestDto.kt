/*
 * Gson body that pairs an account number with a token; @Keep protects it from code shrinking.
 */
package taxi.tap30.wallet.external.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SendTaraOtpRequestDto(
    @SerializedName("accountNumber")
    val accountNumber: String,
    @SerializedName("token")
    val token: String
)
