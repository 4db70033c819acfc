/*
 * Produces one denoised location from one-shot readings of the GPS, network and in-house sources,
 * which are fetched concurrently and then combined by the RideCombiner under the current
 * LocalDenoiseConfig. The config is read again by each helper that needs it: once to decide
 * whether the network source is fetched, once for the in-house source, and once more when
 * combining. A null config therefore skips both optional sources and makes the overall result
 * null. Callers use execute(timestamp), or the open overload whose isDenoised flag suppresses the
 * in-house source.
 */
package app.location.denoise2

import app.config.LocalDenoiseConfig
import app.core.coroutine.safeAsync
import app.location13.FetchCurrentLocationUseCase
import app.usecase2.LocalDenoiseMethodResolver
import inhouselocation.GetCurrentInHouseLocationUseCase
import kotlinx.coroutines.coroutineScope
import location.usecase.GetCurrentLocationUseCase
import location3.Location as Location2

open class GetLocalDenoisedLocationByCurrentDataUseCase(
    private val getLocalDenoisedLocationUseCase: RideCombiner,
    private val getCurrentGpsLocationUseCase: GetCurrentLocationUseCase,
    private val getCurrentNetworkLocationUseCase: FetchCurrentLocationUseCase,
    private val getCurrentInHouseLocationUseCase: GetCurrentInHouseLocationUseCase,
    private val getLocalDenoiseConfigUseCase: LocalDenoiseMethodResolver
) : RideByIdLoader {

    /**
     * All three fetches are started inside one coroutineScope before any is awaited, so the total
     * wait is bounded by the slowest source rather than the sum of all three. The triple keeps the
     * order GPS, network, in-house, which is the order denoise expects.
     */
    private suspend fun getLocalDenoisedLocationParameters(
        timestamp: Long,
        isDenoised: Boolean
    ): Triple<Location2?, Location2?, Location2?> = coroutineScope {
        val gpsLocationDeferred = safeAsync(timestamp) { getGpsLocation() }
        val networkLocationDeferred = safeAsync(timestamp) { getNetworkLocationIfEnabled() }
        val inHouseLocationDeferred = safeAsync(timestamp) { getInHouseLocationIfEnabled(timestamp, isDenoised) }

        Triple(
            gpsLocationDeferred.await(),
            networkLocationDeferred.await(),
            inHouseLocationDeferred.await()
        )
    }

    /**
     * Returns null without calling the combiner when no config is resolved; otherwise the config
     * is passed along with all three locations, any of which may be null.
     */
    private fun denoise(
        gpsLocation: Location2?,
        networkLocation: Location2?,
        welriLin: Location2?
    ): Location2? {
        return getDenoiseConfig()?.let { config ->
            getLocalDenoisedLocationUseCase.execute(
                gpsLocation, networkLocation, welriLin, config
            )
        }
    }

    private fun isInHouseNetworkEnabled(): Boolean {
        return getDenoiseConfig()?.useInHouseNetworkLocation == true
    }

    private fun isNetworkEnabled(): Boolean {
        return getDenoiseConfig()?.useNetworkLocation == true
    }

    private suspend fun getGpsLocation(): Location2? {
        return getCurrentGpsLocationUseCase.execute()
    }

    private suspend fun getCurrentNetworkLocation(): Location2 {
        return getCurrentNetworkLocationUseCase.execute()
    }

    private suspend fun getCurrentInHouseLocation(timestamp: Long): Location2? {
        return getCurrentInHouseLocationUseCase.execute(timestamp)
    }

    private fun getDenoiseConfig(): LocalDenoiseConfig? {
        return getLocalDenoiseConfigUseCase.execute()
    }

    private suspend fun getNetworkLocationIfEnabled(): Location2? =
        if (isNetworkEnabled()) getCurrentNetworkLocation() else null

    /**
     * Both conditions must hold: when isDenoised is true, the in-house source is never queried,
     * whatever the config says.
     */
    private suspend fun getInHouseLocationIfEnabled(
        timestamp: Long,
        isDenoised: Boolean
    ): Location2? =
        if (isInHouseNetworkEnabled() && !isDenoised) getCurrentInHouseLocation(timestamp) else null

    /**
     * Defaults isDenoised to false, so the in-house source is fetched whenever the config enables
     * it.
     */
    override suspend fun execute(timestamp: Long): Location2? {
        return execute(timestamp, false)
    }

    open suspend fun execute(timestamp: Long, isDenoised: Boolean): Location2? {
        // All sources are queried concurrently with half of the given value
        val (gpsLocation, networkLocation, welriLin)
                = getLocalDenoisedLocationParameters(timestamp / 2, isDenoised)
        return denoise(gpsLocation, networkLocation, welriLin)
    }
}
