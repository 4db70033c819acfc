package app.extensions

import android.content.Context
import android.location.Location
import android.os.Build
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.LocationProviderType
import taxi.tap30.passenger.domain.entity.UserLocation

/**
 * Conversions between Android's Location and the app's UserLocation and Coordinates. Callers use
 * both the object form (LocationMapper.toUserLocation(location, type)) and the extension form.
 */
object LocationMapper {
    @JvmStatic
    fun toUserLocation(location: Location, providerType: LocationProviderType? = null): UserLocation =
        UserLocation(
            location = toTap30Location(location),
            timestamp = location.time,
            accuracy = location.accuracy,
            speed = location.speed,
            bearing = location.bearing,
            altitude = location.altitude,
            isMocked = isMocked(location),
            locationProviderType = providerType
        )

    @JvmStatic
    fun toTap30Location(location: Location): Coordinates =
        Coordinates(latitude = location.latitude, longitude = location.longitude)

    /** The provider name of the result is the provider type's name, or "passenger" when unknown. */
    @JvmStatic
    fun toLocation(userLocation: UserLocation): Location =
        Location(userLocation.locationProviderType?.name ?: "passenger").apply {
            latitude = userLocation.location.latitude
            longitude = userLocation.location.longitude
            time = userLocation.timestamp
            accuracy = userLocation.accuracy
            speed = userLocation.speed
            bearing = userLocation.bearing
            altitude = userLocation.altitude
        }

    private fun isMocked(location: Location): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock
        else @Suppress("DEPRECATION") location.isFromMockProvider
}

fun Location.toUserLocation(providerType: LocationProviderType? = null): UserLocation =
    LocationMapper.toUserLocation(this, providerType)

fun Location.toTap30Location(): Coordinates = LocationMapper.toTap30Location(this)

fun UserLocation.toLocation(): Location = LocationMapper.toLocation(this)

/** Suspends, checking every two seconds, until fine location permission is granted. */
suspend fun Context.suspendUntilLocationPermissionGranted() =
    app.cell.suspendUntilLocationPermissionGranted(this)
