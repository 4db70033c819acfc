/*
 * Builds a domain user location from a geolocation response, always marked as IN_HOUSE_NETWORK.
 */
package app.geolocation.mapper

import taxi.tap30.passenger.domain.entity.LocationProviderType
import taxi.tap30.passenger.domain.entity.UserLocation
import taxi.tap30.passenger.geolocation.api.dto.geolocate.GeoLocationResponseDto

/**
 * The timestamp is the device clock at mapping time, not a value from the response, and a missing
 * altitude becomes 0.0.
 */
fun GeoLocationResponseDto.toUserLocation(): UserLocation {
    return UserLocation(
        this.location.toCoordinates(),
        System.currentTimeMillis(),
        this.accuracy.toFloat(),
        0.0f,
        0.0f,
        this.location.altitude ?: 0.0,
        false,
        LocationProviderType.IN_HOUSE_NETWORK
    )
}
