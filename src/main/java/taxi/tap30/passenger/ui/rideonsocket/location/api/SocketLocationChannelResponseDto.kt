/*
 * Gson shape of one socket location message. The ride id and timestamp are required, while eta and
 * driverLocation may be null. toSocketLocationChannelResponse maps it into the domain type.
 */
package taxi.tap30.passenger.ui.rideonsocket.location.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.CarLocationDto
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class SocketLocationChannelResponseDto(
        @SerializedName("eta") val eta: SocketLocationEtaDto?,
        @SerializedName("driverLocation") val driverLocation: CarLocationDto?,
        @SerializedName("id") val id: String,
        @SerializedName("timestamp") val timestamp: TimeEpoch
)
