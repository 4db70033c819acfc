/*
 * Converts a socket location DTO into the domain response. The single eta field is split into
 * either a pickup countdown in minutes or an in-ride arrival epoch. The countdown is measured
 * against the server-synced clock from TimeAssistant, not the device clock.
 */
package taxi.tap30.passenger.ui.rideonsocket.location.api

import app.device.TimeAssistant
import app.ride.socket.SocketLocationChannelResponse
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideLocation
import taxi.tap30.passenger.domain.entity.TimeEpoch

// Whole minutes from the server-synced now until this epoch.
private fun TimeEpoch?.etaMinutes(timeAssistant: TimeAssistant): Int? {
    val now = timeAssistant.getServerSyncNowMillis()
    // Long division truncates toward zero. Arrival 150000 ms ahead gives 2 minutes, 30000 ms past
    // gives 0, and 90000 ms past gives -1.
    return this?.value?.let { ((it - now) / 1000 / 60).toInt() }
}

// Pickup ETA in minutes goes first, in-ride arrival time second.
private fun SocketLocationEtaDto?.splitEta(timeAssistant: TimeAssistant): Pair<Int?, Long?> {
    if (this == null) return Pair(null, null)

    // A non-null eta fills exactly one side of the pair, and a null eta leaves both sides null.
    return when (type) {
        SocketLocationEtaDto.Type.IN_RIDE -> Pair(null, arrivalTime.value)
        SocketLocationEtaDto.Type.PICKUP -> Pair(arrivalTime.etaMinutes(timeAssistant), null)
    }
}

fun SocketLocationChannelResponseDto.toSocketLocationChannelResponse(timeAssistant: TimeAssistant): SocketLocationChannelResponse {
    val duration = eta.splitEta(timeAssistant)

    // driverArrivalEstimation gets the minutes and arrivalTime gets the raw epoch value, so a
    // missing eta yields a location with neither.
    return SocketLocationChannelResponse(
            rideId = RideId(id),
            location = RideLocation(
                    driverArrivalEstimation = duration.first,
                    arrivalTime = duration.second,
                    driverLocation = driverLocation
            ),
            timestamp = timestamp
    )
}
