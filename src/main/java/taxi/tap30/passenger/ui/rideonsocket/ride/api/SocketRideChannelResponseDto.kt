/*
 * Gson maps one ride channel socket message onto this DTO. It holds a required ride, an active tip
 * that may be null, and the message timestamp.
 */
package taxi.tap30.passenger.ui.rideonsocket.ride.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.RideDto
import taxi.tap30.passenger.domain.entity.ActiveTip
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class SocketRideChannelResponseDto(
    @SerializedName("ride")
    val ride: RideDto,
    @SerializedName("tip")
    val activeTip: ActiveTip?,
    @SerializedName("timestamp")
    val timestamp: TimeEpoch,
)
