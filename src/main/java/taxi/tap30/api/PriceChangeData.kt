/*
 * Carries a price-change notice: title and text to show, an expiration timestamp, and the trip it
 * covers, meaning origin, destinations and service type.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PriceChangeData(
  @SerializedName("title") val title: String,
  @SerializedName("text") val text: String,
  @SerializedName("expirationTime") val expirationTime: Long,
  @SerializedName("origin") val origin: CoordinatesDto,
  @SerializedName("destinations") val destinations: List<CoordinatesDto>,
  @SerializedName("serviceType") val serviceType: String
)
