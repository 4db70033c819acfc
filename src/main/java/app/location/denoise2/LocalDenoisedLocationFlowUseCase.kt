/*
 * Computes a denoised location from the values the GPS, network and in-house location flows
 * currently hold, without waiting for new emissions. It then combines those values with the
 * RideCombiner under the current LocalDenoiseConfig. Unlike the one-shot variant, all three
 * sources are read no matter what the config flags say.
 */
package app.location.denoise2

import app.config.LocalDenoiseConfig
import app.usecase2.LocalDenoiseMethodResolver
import location.usecase.GetLocationFlowUseCase
import location3.Location as Location2
import app.location13.LocationFlowUseCase
import inhouselocation.GetInHouseLocationFlowUseCase

open class LocalDenoisedLocationFlowUseCase(
    private val getLocalDenoisedLocationUseCase: RideCombiner,
    private val getGpsLocationFlowUseCase: GetLocationFlowUseCase,
    private val getNetworkLocationFlowUseCase: LocationFlowUseCase,
    private val getInHouseLocationFlowUseCase: GetInHouseLocationFlowUseCase,
    private val getLocalDenoiseConfigUseCase: LocalDenoiseMethodResolver
) : RideResultSource {

    /**
     * Yields null, without calling the combiner, when no config is resolved.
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

    private fun getDenoiseConfig(): LocalDenoiseConfig? {
        return getLocalDenoiseConfigUseCase.execute()
    }

    private fun getGpsLocation(): Location2? {
        return getGpsLocationFlowUseCase.execute().value
    }

    private fun getNetworkLocation(): Location2? {
        return getNetworkLocationFlowUseCase.execute().value
    }

    private fun getWelriLin(): Location2? {
        return getInHouseLocationFlowUseCase.execute().value
    }

    /**
     * Any throwable from reading the flows, resolving the config or combining is returned as a
     * failure instead of being thrown. A missing config still gives a successful result holding
     * null.
     */
    override suspend fun execute(): Result<Location2?> {
        return try {
            val denoised = denoise(
                getGpsLocation(),
                getNetworkLocation(),
                getWelriLin()
            )
            Result.success(denoised)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
