/*
 * Copies a domain user location into the request DTO for the last known location, converting the
 * provider type with toLocationProviderDto and accuracy to Double; other fields pass through
 * unchanged.
 */
package app.geolocation.mapper

import taxi.tap30.passenger.domain.entity.UserLocation
import taxi.tap30.passenger.geolocation.api.dto.geolocate.GeoLocationRequestLastLocationDto

fun UserLocation.toGeoLocationRequestLastLocationDto(): GeoLocationRequestLastLocationDto {
    return GeoLocationRequestLastLocationDto(
        latitude = this.location.latitude,
        longitude = this.location.longitude,
        provider = this.locationProviderType.toLocationProviderDto(),
        accuracy = this.accuracy.toDouble(),
        altitude = this.altitude,
        timestamp = this.timestamp
    )
}
