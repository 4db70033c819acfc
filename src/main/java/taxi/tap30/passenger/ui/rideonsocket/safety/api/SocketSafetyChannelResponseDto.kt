/*
 * Gson maps one safety channel socket message onto this DTO, which carries the active safety state
 * and the message timestamp.
 */
package taxi.tap30.passenger.ui.rideonsocket.safety.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class SocketSafetyChannelResponseDto (
    @SerializedName("safety")
    val safety: ActiveSafety,
    @SerializedName("timestamp")
    val timestamp: TimeEpoch,
)
