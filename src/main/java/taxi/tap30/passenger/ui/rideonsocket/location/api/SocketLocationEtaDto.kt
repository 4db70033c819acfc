/*
 * Gson shape of the eta part of a location message. It holds one arrival epoch, and its type says
 * whether that time means a pickup or an in-ride arrival.
 */
package taxi.tap30.passenger.ui.rideonsocket.location.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class SocketLocationEtaDto(
        @SerializedName("arrivalTime") val arrivalTime: TimeEpoch,
        @SerializedName("type") val type: Type
) {
    /**
     * The mapper turns PICKUP into minutes remaining and keeps IN_RIDE as the raw epoch.
     */
    enum class Type {
        @SerializedName("IN_RIDE")
        IN_RIDE,

        @SerializedName("PICKUP")
        PICKUP
    }
}
