/*
 * Gson fills this from the JSON keys enable, title, description and iconUrl; the three texts may
 * be null.
 */
package taxi.tap30.api.models.ridehistory

import com.google.gson.annotations.SerializedName

data class RideHistoryShortcutInRatingConfigDto(
  @SerializedName("enable")
  val enable: Boolean,
  @SerializedName("title")
  val title: String?,
  @SerializedName("description")
  val description: String?,
  @SerializedName("iconUrl")
  val iconUrl: String?
)
