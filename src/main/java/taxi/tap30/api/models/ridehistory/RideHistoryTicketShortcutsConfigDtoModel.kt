package taxi.tap30.api.models.ridehistory

import com.google.gson.annotations.SerializedName

/**
 * A missing items list maps to an empty one in the domain config.
 */
data class RideHistoryTicketShortcutsConfigDto(
  @SerializedName("enable")
  val enable: Boolean,
  @SerializedName("items")
  val items: List<RideHistoryShortcutItemConfigDto>?
)
