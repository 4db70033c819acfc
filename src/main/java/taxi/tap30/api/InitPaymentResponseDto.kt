/*
 * Response body exposing the "paymentTransaction" object as a PaymentOnlineTransactionDto.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class InitPaymentResponseDto(
    @SerializedName("paymentTransaction")
    val paymentTransaction: PaymentOnlineTransactionDto
)
