/*
 * Request body that wraps a single PaymentInfoDto under the "paymentInfo" key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class InitPaymentRequestDto(
    @SerializedName("paymentInfo")
    val paymentInfo: PaymentInfoDto
)
