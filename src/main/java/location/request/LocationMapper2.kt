/*
 * Converts a location3 location into the serializable LocationDto by copying fields directly and
 * mapping the provider through toLocationProviderDto.
 */
package location.request

import location3.Location as Location2

/**
 * providerAgeMs is the caller's elapsed-realtime now minus the fix's elapsed time, so now=10500
 * and fix=10000 give 500 ms; nothing clamps a negative result.
 */
fun Location2.toLocationDto(nowElapsedRealtimeMillis: Long): LocationDto =
    LocationDto(
        latitude = latitude,
        longitude = longitude,
        altitude = altitude,
        timestamp = timestamp,
        accuracy = accuracy,
        provider = provider.toLocationProviderDto(),
        providerAgeMs = (nowElapsedRealtimeMillis - elapsedRealtimeMillis),
        speed = speed,
        bearing = bearing,
        isMocked = isMocked,
    )
