/*
 * Gson model of one penalty entry, a titled amount held as a whole-number Long.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class PenaltyRecordDto(
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("title")
    val title: String,
)
