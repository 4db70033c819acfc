/*
 * Gson body that pairs an account number with a token when requesting a one-time code.
 */
package taxi.tap30.passenger.feature.ride.tara.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class SendTaraOtpRequestDto(
    @b_2("accountNumber")
    val accountNumber: String,
    @b_2("token")
    val token: String,
)
