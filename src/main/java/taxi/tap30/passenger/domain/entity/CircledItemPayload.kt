/*
 * Gson-mapped circle radius, color and title, carried as one kind of PoiItemTypePayload.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

public data class CircledItemPayload(
  @SerializedName("circleRadius")
  val circleRadius: Double,
  @SerializedName("color")
  val color: String,
  @SerializedName("title")
  val title: String
) : PoiItemTypePayload()
