/*
 * Carries one ride poll result: the ride, its extra info, and the domain ActiveSafety and
 * ActiveTip entities.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.ActiveTip

data class PollRideResponseDto(
    @SerializedName("ride")
    val ride: RideDto,
    @SerializedName("rideExtraInfo")
    val rideExtraInfo: RideExtraInfoDto,
    @SerializedName("safety")
    val activeSafety: ActiveSafety?,
    @SerializedName("tip")
    val activeTip: ActiveTip?
)
