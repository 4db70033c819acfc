/*
 * Converts a tokenized ride request into the request DTO sent to the API, adding the caller's
 * coordinates.
 */
package app.ride.mapping

import taxi.tap30.passenger.api.dto.riderequest.RideRequestDto
import taxi.tap30.passenger.api.dto.riderequest.RideRequestRiderDto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

/**
 * A null serviceKeys becomes an empty list. A rider DTO, holding only the rider's id, is sent only
 * when both the rider and its id are non-null.
 */
fun TokenizedRequestRideRequestDto.toRideRequestDto(coordinates: Coordinates?): RideRequestDto =
    RideRequestDto(
        serviceKeys ?: emptyList(),
        token,
        coordinates,
        gateway,
        rider?.id?.let { RideRequestRiderDto(it) },
        priceStep,
    )
