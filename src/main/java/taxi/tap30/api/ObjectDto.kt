/*
 * Maps a domain Coordinates to a CoordinatesDto, converting latitude and longitude to Float.
 */
package taxi.tap30.api

import taxi.tap30.passenger.domain.entity.Coordinates

fun Coordinates.toCoordinatesDto(): CoordinatesDto {
    return CoordinatesDto(this.latitude.toFloat(), this.longitude.toFloat())
}
