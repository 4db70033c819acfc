/*
 * Converts the socket ride-channel DTO into the domain response: it maps the ride, copies the
 * active tip and timestamp, and packs the next checkpoint step and mapped checkpoints into
 * RideExtraInfo.
 */
package app.socketride.mapper

import app.ride.SocketRideChannelResponse
import ride.notification.mapToCheckPoints
import ride.notification.toRide
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.ui.rideonsocket.ride.api.SocketRideChannelResponseDto

fun SocketRideChannelResponseDto.toSocketRideChannelResponse() = SocketRideChannelResponse(
    ride = ride.toRide(),
    tip = activeTip,
    rideExtraInfo = RideExtraInfo(
        nextCheckpointStep = ride.nextCheckpointStep,
        checkpoints = mapToCheckPoints(ride.checkpoints),

    ),
    timestamp = timestamp
)
