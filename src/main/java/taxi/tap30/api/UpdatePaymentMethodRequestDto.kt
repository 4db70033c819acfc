package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Wraps the payment object under the single JSON key "payment".
 */
data class UpdatePaymentMethodRequestDto(
    @SerializedName("payment")
    val payment: UpdatePaymentDto
)
