/*
 * Copies spoof cancellation settings field by field between the app config and its cache DTO in
 * both directions, since the two types carry the same four fields.
 */
package geolocation.cache

import app.config3.SpoofCancellationConfig

fun SpoofCancellationConfigCacheDto.toSpoofCancellationConfig() = SpoofCancellationConfig(
    enable = enable,
    spoofDistanceTriggerMeters = spoofDistanceTriggerMeters,
    locationInvalidationTimeMs = locationInvalidationTimeMs,
    useNetworkLocation = useNetworkLocation,
)

/**
 * Keep this in step with the mapper above so that a round trip through the cache keeps every
 * field.
 */
fun SpoofCancellationConfig.toSpoofCancellationConfigCacheDto() = SpoofCancellationConfigCacheDto(
    enable = enable,
    spoofDistanceTriggerMeters = spoofDistanceTriggerMeters,
    locationInvalidationTimeMs = locationInvalidationTimeMs,
    useNetworkLocation = useNetworkLocation,
)
