/*
 * Converts the response into a Location, copying its fields unchanged and marking the provider as
 * InHouse and the fix as not mocked. The caller supplies the elapsed realtime value, since the
 * response carries none.
 */
package location.request

import location3.Location
import app.flags.LocationProvider2 as LocationProvider

fun DenoisedLocationInHouseResponseDto.toLocation(elapsedRealtimeMillis: Long): Location {
    return Location(
        latitude = latitude,
        longitude = longitude,
        altitude = altitude,
        timestamp = timestamp,
        accuracy = accuracy,
        provider = LocationProvider.InHouse,
        elapsedRealtimeMillis = elapsedRealtimeMillis,
        speed = speed,
        bearing = bearing,
        isMocked = false
    )
}
