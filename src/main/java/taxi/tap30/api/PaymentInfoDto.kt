/*
 * Gson reads a payment amount and its source from same-named JSON keys.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PaymentInfoDto(
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("source")
    val source: PaymentSourceDto
)
