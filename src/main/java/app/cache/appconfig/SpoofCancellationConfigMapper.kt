/*
 * Copies spoof-cancellation settings field by field between the domain model and the cache DTO, so
 * a value written to cache and read back carries the same four values.
 */
package app.cache.appconfig

import app.config3.SpoofCancellationConfig

/**
 * Units pass through unchanged, with meters staying meters and milliseconds staying milliseconds.
 * No conversion or validation is applied.
 */
fun SpoofCancellationConfig.toSpoofCancellationConfigCacheDto(): SpoofCancellationConfigCacheDto {
    return SpoofCancellationConfigCacheDto(
        enable = this.enable,
        spoofDistanceTriggerMeters = this.spoofDistanceTriggerMeters,
        locationInvalidationTimeMs = this.locationInvalidationTimeMs,
        useNetworkLocation = this.useNetworkLocation,
    )
}

/**
 * This is the inverse of the mapping above. A new field must be added to both functions to survive
 * a cache round trip.
 */
fun SpoofCancellationConfigCacheDto.toSpoofCancellationConfig(): SpoofCancellationConfig {
    return SpoofCancellationConfig(
        enable = this.enable,
        spoofDistanceTriggerMeters = this.spoofDistanceTriggerMeters,
        locationInvalidationTimeMs = this.locationInvalidationTimeMs,
        useNetworkLocation = this.useNetworkLocation,
    )
}
