/*
 * Purchase request body sending a token, an account number and an OTP code that may be null.
 */
package passenger.feature.tara.data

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
