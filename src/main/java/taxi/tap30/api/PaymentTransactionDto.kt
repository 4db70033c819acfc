/*
 * Holds a payment token, a nullable redirect URL and a transaction type.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PaymentTransactionDto(
    @SerializedName("redirectUrl")
    val redirectUrl: String?,
    @SerializedName("token")
    val token: String,
    @SerializedName("type")
    val type: PaymentTransactionTypeDto
)
