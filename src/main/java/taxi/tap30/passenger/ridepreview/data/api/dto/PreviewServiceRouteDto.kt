/*
 * Holds a route preview that Gson reads from JSON; all three fields are nullable, so any key may
 * be absent.
 */
package taxi.tap30.passenger.ridepreview.data.api.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.models.routing.RouteDataDto

data class PreviewServiceRouteDto(
    @SerializedName("routeData") val routeData: RouteDataDto?,
    @SerializedName("etaMinutes") val etaMinutes: Int?,
    @SerializedName("trafficStatus") val trafficStatus: String?,
)
