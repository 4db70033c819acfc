package app.mapper

import ride.notification.toCoordinates as dtoToCoordinates
import taxi.tap30.api.CoordinatesDto
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Turns API coordinates back into domain coordinates (the float values are widened to double).
 */
object CoordinatesMapper {
    fun toCoordinates(dto: CoordinatesDto): Coordinates = dto.dtoToCoordinates()
}
