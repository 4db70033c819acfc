package app.location.denoise

import app.clock2.ClockSource
import app.config.LocalDenoiseConfig
import app.location.denoise2.RideCombiner
import geo.haversine
import location3.DenoisedType
import location3.Location

/**
 * The on-device denoiser behind the Calbevan configs: from the newest GPS, network and in-house
 * fixes it picks one location. Fixes older than the config's invalidation time are dropped; the
 * network and in-house fixes are only used when the config enables them. A GPS fix farther than the
 * spoof trigger distance from a trusted fix is treated as spoofed and left out. Of the fixes left,
 * the most accurate one wins; the result is tagged Local and carries the inputs it was made from.
 */
class LocationDenoiser(private val clockSource: ClockSource) : RideCombiner {

    override fun execute(
        gpsLocation: Location?,
        networkLocation: Location?,
        welriLin: Location?,
        localDenoiseConfig: LocalDenoiseConfig
    ): Location? {
        val now = clockSource.currentElapsedRealtime
        val gps = gpsLocation?.takeIf { it.isFresh(now, localDenoiseConfig) }
        val network = networkLocation
            ?.takeIf { localDenoiseConfig.useNetworkLocation && it.isFresh(now, localDenoiseConfig) }
        val inHouse = welriLin
            ?.takeIf { localDenoiseConfig.useInHouseNetworkLocation && it.isFresh(now, localDenoiseConfig) }

        val trusted = listOfNotNull(inHouse, network)
        val trustedGps = gps?.takeUnless { fix ->
            trusted.any { haversine(it, fix) > localDenoiseConfig.spoofDistanceTriggerMeters }
        }

        val best = listOfNotNull(trustedGps, network, inHouse)
            .minByOrNull { it.accuracy ?: Double.MAX_VALUE }
            ?: return null

        return best.copy(
            denoisedType = DenoisedType.Local,
            gpsLocation = gpsLocation,
            networkLocation = networkLocation,
            welriLin = welriLin
        )
    }

    private fun Location.isFresh(now: Long, config: LocalDenoiseConfig): Boolean =
        now - elapsedRealtimeMillis <= config.locationInvalidationTimeMs
}
