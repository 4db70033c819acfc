/*
 * Converts the serialized denoised location into the domain location type, passing the caller's
 * boot time down to the nested in-house location.
 */
package location.request

import location3.Location as Location2

/**
 * elapsedRealtimeMillis takes bootTime rather than any DTO field; a null welriLin stays null,
 * otherwise its own toLocation gets the same bootTime.
 */
fun DenoisedLocationResponseDto.toLocation(bootTime: Long) =
    Location2(
        latitude = this.location.latitude,
        longitude = this.location.longitude,
        altitude = this.location.altitude,
        timestamp = this.timestamp,
        accuracy = this.accuracy,
        provider = this.provider.toLocationProvider(),
        elapsedRealtimeMillis = bootTime,
        speed = this.speed,
        bearing = this.bearing,
        isMocked = this.isMocked,
        welriLin = this.welriLin?.toLocation(bootTime)
    )
