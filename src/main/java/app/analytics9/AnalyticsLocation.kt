/*
 * Builds AnalyticsLocation values from three different location types, filling only the fields
 * each source has.
 */
package app.analytics9

import app.flags.DeviceLocation
import app.flags.LatLng as LatLng2
import app.flags.UserLocation as UserLocation2

/**
 * A LatLng has only coordinates, so every optional field is set to null, including provider.
 */
fun LatLng2.toAnalyticsLocation() = AnalyticsLocation(
    latitude = latitude,
    longitude = longitude,
    accuracy = null,
    speed = null,
    bearing = null,
    altitude = null,
    timestamp = null,
    provider = null
)

/**
 * The provider is supplied by the caller rather than read from the DeviceLocation.
 */
fun DeviceLocation.toAnalyticsLocation(
    provider: AnalyticsLocationProvider,
) =
    AnalyticsLocation(
        latitude = latitude,
        longitude = longitude,
        accuracy = accuracy,
        speed = speed,
        bearing = bearing,
        altitude = altitude,
        timestamp = timestamp,
        provider = provider
    )

/**
 * The provider is converted with toAnalyticsLocationProvider.
 */
fun UserLocation2.toAnalyticsLocation() =
    AnalyticsLocation(
        latitude = latitude,
        longitude = longitude,
        accuracy = accuracy,
        speed = speed,
        bearing = bearing,
        altitude = altitude,
        timestamp = timestamp,
        provider = provider.toAnalyticsLocationProvider()
    )
