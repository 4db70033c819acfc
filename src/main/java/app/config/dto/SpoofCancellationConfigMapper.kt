/*
 * Copies each of the four DTO fields unchanged into the app-level SpoofCancellationConfig,
 * applying no defaults or checks.
 */
package app.config.dto

import app.config3.SpoofCancellationConfig

fun SpoofCancellationConfigDto.toSpoofCancellationConfig(): SpoofCancellationConfig {
    return SpoofCancellationConfig(
        enable = this.enable,
        spoofDistanceTriggerMeters = this.spoofDistanceTriggerMeters,
        locationInvalidationTimeMs = this.locationInvalidationTimeMs,
        useNetworkLocation = this.useNetworkLocation
    )
}
