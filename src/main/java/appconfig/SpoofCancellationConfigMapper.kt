/*
 * Copies each spoof-cancellation DTO field unchanged into the domain SpoofCancellationConfig,
 * matching fields one-to-one by name with no conversion.
 */
package appconfig

import app.config3.SpoofCancellationConfig

fun SpoofCancellationConfigDto.toSpoofCancellationConfig() = SpoofCancellationConfig(
    enable = enable,
    spoofDistanceTriggerMeters = spoofDistanceTriggerMeters,
    locationInvalidationTimeMs = locationInvalidationTimeMs,
    useNetworkLocation = useNetworkLocation
)
