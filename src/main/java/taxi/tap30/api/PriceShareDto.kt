/*
 * Pairs the passenger's share of a price with a discount, both as Long.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PriceShareDto(
  @SerializedName("passengerShare") val passengerShare: Long,
  @SerializedName("discount") val discount: Long
)
