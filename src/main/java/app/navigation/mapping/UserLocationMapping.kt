package app.navigation.mapping

import android.location.Location
import app.flags.UserLocation

/**
 * The platform location the navigator reads; the provider name is the app provider's name.
 */
fun UserLocation.toLocation(): Location =
    Location(provider.name).apply {
        latitude = this@toLocation.latitude
        longitude = this@toLocation.longitude
        bearing = this@toLocation.bearing
        accuracy = this@toLocation.accuracy
        speed = this@toLocation.speed
        altitude = this@toLocation.altitude
        time = timestamp
    }
