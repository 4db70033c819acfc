/*
 * Gson money value holding an integer amount, a currency string and preformatted display text.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class MoneyDto(
  @SerializedName("amount") val amount: Int = 0,
  @SerializedName("currency") val currency: String = "",
  @SerializedName("display") val display: String = "",
)
