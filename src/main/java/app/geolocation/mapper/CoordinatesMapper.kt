package app.geolocation.mapper

import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.geolocation.api.dto.geolocate.GeoLocationResponseLocationDto

/**
 * Only latitude and longitude are carried over; altitude is dropped.
 */
fun GeoLocationResponseLocationDto.toCoordinates(): Coordinates {
    return Coordinates(
        latitude = this.latitude.toDouble(),
        longitude = this.longitude.toDouble()
    )
}
