/*
 * Passes all four fields positionally to the core local denoise config, so their order must match
 * its constructor.
 */
package app.init

import app.config.LocalDenoiseConfig as CoreLocalDenoiseConfig

fun LocalDenoiseConfig.toCoreLocalDenoiseConfig() = CoreLocalDenoiseConfig(
    useNetworkLocation,
    useInHouseNetworkLocation,
    spoofDistanceTriggerMeters,
    locationInvalidationTimeMs,
)
