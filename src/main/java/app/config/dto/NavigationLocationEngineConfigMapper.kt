/*
 * Copies each field of the location engine DTO into NavigationLocationEngineConfig one to one,
 * with no fallback values or unit conversions.
 */
package app.config.dto

import app.config3.NavigationLocationEngineConfig

fun NavigationLocationEngineConfigDto.toNavigationLocationEngineConfig(): NavigationLocationEngineConfig {
    // Named arguments tie each value to its matching parameter regardless of declaration order in
    // either class.
    return NavigationLocationEngineConfig(
        enable = this.enable,
        spoofDistanceTriggerMeters = this.spoofDistanceTriggerMeters,
        locationInvalidationTimeMs = this.locationInvalidationTimeMs,
        forceMatching = this.forceMatching,
        forceMatchingRadiusMeters = this.forceMatchingRadiusMeters,
        isNavigationDeadReckoningEnable = isNavigationDeadReckoningEnable,
    )
}
