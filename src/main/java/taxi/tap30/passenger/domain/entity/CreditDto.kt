/*
 * Gson reads the JSON keys balance and amount into these fields.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class CreditDto(
    @SerializedName("balance")
    val balance: String,
    @SerializedName("amount")
    val amount: Long
)
