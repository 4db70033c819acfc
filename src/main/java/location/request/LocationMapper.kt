package location.request

import location.Location
import location.LocationProvider

/**
 * The response has no elapsed-realtime value, so the caller supplies it; results are always
 * InHouse and never mocked.
 */
fun DenoisedLocationInHouseResponseDto.toLocation(elapsedRealtimeMillis: Long): Location {
    return Location(
        latitude = latitude,
        longitude = longitude,
        altitude = altitude,
        time = timestamp,
        accuracy = accuracy,
        provider = LocationProvider.InHouse,
        elapsedRealtimeMillis = elapsedRealtimeMillis,
        speed = speed,
        bearing = bearing,
        isMocked = false
    )
}
