/*
 * Gson purchase request that ties a token to an account number, with a code.
 */
package taxi.tap30.wallet.external.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TaraPurchaseRequestDto(
    @SerializedName("token")
    val token: String,
    @SerializedName("otpCode")
    val otpCode: String?,
    @SerializedName("accountNumber")
    val accountNumber: String
)
