/*
 * Gson reads one shortcut entry; key and description may be null, while title, iconUrl and url are
 * declared non-null.
 */
package taxi.tap30.api.models.ridehistory

import com.google.gson.annotations.SerializedName

data class RideHistoryShortcutItemConfigDto(
  @SerializedName("key")
  val key: String?,
  @SerializedName("title")
  val title: String,
  @SerializedName("description")
  val description: String?,
  @SerializedName("iconUrl")
  val iconUrl: String,
  @SerializedName("url")
  val url: String
)
