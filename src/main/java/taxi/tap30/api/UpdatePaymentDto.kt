package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * The payment method and a Long amount, serialized together under one object.
 */
data class UpdatePaymentDto(
    @SerializedName("method")
    val method: UpdatePaymentMethodDto,
    @SerializedName("amount")
    val amount: Long
)
