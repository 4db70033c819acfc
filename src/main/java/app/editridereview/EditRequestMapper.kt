/*
 * Maps the deserialized EditRequestDto subtypes onto the DestinationUpdate domain model. The raw
 * ride id string is wrapped in RideId, and both branches convert coordinates through the same
 * helper.
 */
package app.editridereview

import app.ride.destination.DestinationUpdate
import ir.sollafen.editridereview.api.dto.EditRequestDto
import taxi.tap30.passenger.domain.entity.RideId

fun EditRequestDto.toEditRequest(): DestinationUpdate {
    // This when has no else branch, so it compiles only while these two are the only subtypes; a
    // new subtype needs its own branch here.
    return when (this) {
        is EditRequestDto.AddDestinationPayloadDto -> DestinationUpdate.AddDestination(
            rideId = RideId(rideId),
            location = location.toEditRequestCoordinates(),
            passengerShare = passengerShare,
            discountAmount = discountAmount
        )

        is EditRequestDto.ChangeDestinationPayloadDto -> DestinationUpdate.ChangeDestination(
            rideId = RideId(rideId),
            index = index,
            location = location.toEditRequestCoordinates(),
            passengerShare = passengerShare,
            discountAmount = discountAmount
        )
    }
}

/**
 * Copies the address and both coordinates field for field, with no rounding or checks.
 */
fun EditRequestDto.CoordinatesDto.toEditRequestCoordinates(): DestinationUpdate.Coordinates {
    return DestinationUpdate.Coordinates(
        shortAddress = shortAddress,
        latitude = latitude,
        longitude = longitude
    )
}
