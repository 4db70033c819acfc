package app.prinotec.mapper

import app.ride.PrinoTecChannelResponse
import ridemapper.mapToCheckPoints
import ridemapper.toRide
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.ui.zenrivex.ride.api.PrinoTecChannelResponseDto

/**
 * The checkpoint step and checkpoints come from the nested ride and are carried separately as
 * RideExtraInfo, beside the mapped ride.
 */
fun PrinoTecChannelResponseDto.toPrinoTecChannelResponse() = PrinoTecChannelResponse(
    ride = ride.toRide(),
    activeTip = activeTip,
    rideExtraInfo = RideExtraInfo(
        nextCheckpointStep = ride.nextCheckpointStep,
        checkPoints = ride.checkpoints.mapToCheckPoints(),

    ),
    timestamp = timestamp
)
