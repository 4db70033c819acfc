/*
 * Copies the six navigation location engine fields one-to-one between the cache type and the
 * app.config3 model, in both directions, without converting any unit or value.
 */
package geolocation.cache

import app.config3.NavigationLocationEngineConfig
import geolocation.cache.NavigationLocationEngineConfig as NavigationLocationEngineConfigCacheDto

/**
 * The cache type has the same simple name, NavigationLocationEngineConfig, as the app model. The
 * import alias is what tells the two apart here, and the receiver of this function is the cache
 * type.
 */
fun NavigationLocationEngineConfigCacheDto.toNavigationLocationEngineConfig() =
    NavigationLocationEngineConfig(
        enable = this.enable,
        spoofDistanceTriggerMeters = this.spoofDistanceTriggerMeters,
        locationInvalidationTimeMs = this.locationInvalidationTimeMs,
        forceMatching = this.forceMatching,
        forceMatchingRadiusMeters = this.forceMatchingRadiusMeters,
        isNavigationDeadReckoningEnable = this.isNavigationDeadReckoningEnable
    )

fun NavigationLocationEngineConfig.toNavigationLocationEngineConfigCacheDto() =
    NavigationLocationEngineConfigCacheDto(
        enable = this.enable,
        spoofDistanceTriggerMeters = this.spoofDistanceTriggerMeters,
        locationInvalidationTimeMs = this.locationInvalidationTimeMs,
        forceMatching = this.forceMatching,
        forceMatchingRadiusMeters = this.forceMatchingRadiusMeters,
        isNavigationDeadReckoningEnable = this.isNavigationDeadReckoningEnable
    )
