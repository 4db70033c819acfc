/*
 * Gson maps a ride status response onto this class. Safety and tip are nullable, so a response may
 * lack them.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.ActiveTip

data class RideStatusResponseV23Dto(
    @b_2("ride")
    val ride: RideDto,
    @b_2("rideExtraInfo")
    val rideExtraInfo: RideExtraInfoDto,
    @b_2("safety")
    val activeSafety: ActiveSafety?,
    @b_2("tip")
    val activeTip: ActiveTip?
)
