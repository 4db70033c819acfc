/*
 * Turns a deserialized InHouseLocation into location3.Location by lifting the nested coordinates
 * to the top level.
 */
package location.request

import location3.Location as Location2

/**
 * The DTO does not carry elapsedRealtimeMillis, so the caller supplies it. Nullable values pass
 * through as null, and provider is converted by toLocationProvider.
 */
fun InHouseLocation.toLocation(elapsedRealtimeMillis: Long): Location2 {
    return Location2(
        latitude = this.location.latitude,
        longitude = this.location.longitude,
        altitude = this.location.altitude,
        timestamp = this.timestamp,
        accuracy = this.accuracy,
        provider = this.provider.toLocationProvider(),
        speed = this.speed,
        bearing = this.bearing,
        isMocked = this.isMocked,
        elapsedRealtimeMillis = elapsedRealtimeMillis
    )
}
