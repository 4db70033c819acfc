/*
 * Ride routing settings; the deviation threshold and congestion theme may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.models.routing.CongestionThemeConfigDto

/**
 * Property names differ from the JSON keys: driverDeviationFromRoute reads
 * "driverDeviationFromRouteThreshold" and congestionTheme reads "congestion".
 */
data class RideRoutingConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("driverDeviationFromRouteThreshold")
    val driverDeviationFromRoute: Long?,
    @SerializedName("congestion")
    val congestionTheme: CongestionThemeConfigDto?
)
