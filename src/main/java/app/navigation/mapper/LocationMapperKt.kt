/*
 * Copies latitude and longitude from an app LatLng into a request Location unchanged.
 */
package app.navigation.mapper

import app.flags.LatLng as LatLng2
import fendavio.v1.Location

internal fun LatLng2.toLocation(): Location {
    return Location(
        latitude = this.latitude,
        longitude = this.longitude,
    )
}
