/*
 * Maps the internal location model onto the domain's coordinate, provider-type and user-location
 * types.
 */
package app.cell

import app.location5.Location as InternalLocation
import app.location5.LocationSource
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.LocationProviderType
import taxi.tap30.passenger.domain.entity.UserLocation

fun InternalLocation.toCoordinates() =
    Coordinates(
        latitude = latitude,
        longitude = longitude
    )

/**
 * This is a one-to-one mapping. As a when expression without else, it stops compiling once
 * LocationSource gains a value that is not listed.
 */
fun LocationSource.toLocationProvider() =
    when (this) {
        LocationSource.Android -> LocationProviderType.ANDROID
        LocationSource.Fused -> LocationProviderType.FUSED
        LocationSource.Network -> LocationProviderType.NETWORK
        LocationSource.InHouse -> LocationProviderType.IN_HOUSE_NETWORK
    }

/**
 * Missing optional readings become zero or false, so an absent accuracy, speed, bearing or
 * altitude looks the same as a measured zero.
 */
fun InternalLocation.toUserLocation() =
    UserLocation(
        location = this.toCoordinates(),
        timestamp = timestamp,
        accuracy = accuracy?.toFloat() ?: 0F,
        speed = speed ?: 0F,
        bearing = bearing ?: 0F,
        altitude = altitude ?: 0.0,
        isMocked = isMocked ?: false,
        locationProviderType = provider.toLocationProvider()
    )
