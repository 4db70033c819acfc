/*
 * One credit history row as Gson reads it: a display color, an amount, a text, a date and a
 * currency.
 */
package taxi.tap30.passenger.feature.bnpl.data

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Date and color are kept as raw strings, while amount is a Long holding a whole number.
 */
@StabilityInferred(parameters = 1)
data class TransactionDto(
    @SerializedName("color")
    val color: String,
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("text")
    val text: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("currency")
    val currency: String
)
