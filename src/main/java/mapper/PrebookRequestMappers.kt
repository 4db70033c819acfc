package mapper

import app.ride.action.PrebookLocation
import app.ride.action.PrebookRequest
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.ridepreview.data.api.dto.prebook.PrebookLocationDto
import taxi.tap30.passenger.ridepreview.data.api.dto.prebook.PrebookRequestDto
import taxi.tap30.passenger.ridepreview.data.api.dto.prebook.PrebookRequestResponseDto

/**
 * The server leaves out "request" when the user has no prebooked ride; that case throws, so the
 * caller's error handling sees that there is nothing to show.
 */
fun PrebookRequestResponseDto.toPrebookRequest(): PrebookRequest =
    requireNotNull(request) { "No prebook request in the response" }.toPrebookRequest()

fun PrebookRequestDto.toPrebookRequest(): PrebookRequest =
    PrebookRequest(
        id = id,
        service = service,
        origin = origin.toPrebookLocation(),
        destinations = destinations.map { it.toPrebookLocation() },
        waitingTime = waitingTime,
        serviceOptions = serviceOptions,
        preBookTime = preBookTime,
    )

fun PrebookLocationDto.toPrebookLocation(): PrebookLocation =
    PrebookLocation(
        location = Coordinates(latitude = location.latitude.toDouble(), longitude = location.longitude.toDouble()),
        neighborhood = neighborhood,
        city = city,
    )
