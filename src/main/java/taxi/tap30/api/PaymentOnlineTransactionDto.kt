/*
 * Carries an online payment token and a redirect URL that may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PaymentOnlineTransactionDto(
    @SerializedName("redirectUrl")
    val redirectUrl: String?,
    @SerializedName("token")
    val token: String
)
