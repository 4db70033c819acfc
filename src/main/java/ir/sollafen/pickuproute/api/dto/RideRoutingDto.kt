/*
 * Gson-mapped payload that ties a ride's id and state to its route data, with JSON keys matching
 * the property names.
 */
package ir.sollafen.pickuproute.api.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.models.routing.RouteDataDto

data class RideRoutingDto(
    @SerializedName("rideId")
    val rideId: String,
    @SerializedName("rideState")
    val rideState: RideRoutingRideStateDto,
    @SerializedName("routeData")
    val routeData: RouteDataDto,
)
