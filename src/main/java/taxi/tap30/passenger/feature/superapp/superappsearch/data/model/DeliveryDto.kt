/*
 * Gson model of delivery terms: estimated minutes, an optional fee and a free flag.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class DeliveryDto(
  @SerializedName("etaMinutes") val etaMinutes: Int = 0,
  @SerializedName("fee") val fee: MoneyDto? = null,
  @SerializedName("isFree") val isFree: Boolean = false,
)
