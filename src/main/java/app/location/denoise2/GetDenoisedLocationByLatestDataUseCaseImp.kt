/*
 * Picks a denoised location source by app mode and runs it under a configured timeout. execute
 * samples the current mode and fails at once on Normal mode. It delegates to the remote source for
 * the two ProRemote modes only while remote switching still allows it, and to the local source
 * otherwise. The mode check and the delegated call both run inside withTimeoutOrNull, so a slow
 * source yields a ConfigException failure rather than a hang.
 */
package app.location.denoise2

import app.api.error.ConfigException
import app.auth2.RideType
import app.config.CalbevanNetworkConfig as NetworkConfig
import app.config.CalbevanRemoteSwitchingModeConfig as RemoteSwitchingModeConfig
import app.usecase2.GetAppModeFlowUseCase
import app.usecase2.GetErrorCountInRemoteDenoiseFlowUseCase
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.withTimeoutOrNull
import location3.Location

/**
 * Both sources share the RideResultSource contract, so which one runs depends only on mode and
 * error count.
 */
open class GetDenoisedLocationByLatestDataUseCaseImp(
    private val calbevanNetworkConfig: NetworkConfig,
    private val getAppModeFlowUseCase: GetAppModeFlowUseCase,
    private val getRemoteDenoisedLocationByLatestDataUseCase: RideResultSource,
    private val getLocalDenoisedLocationByLatestDataUseCase: RideResultSource,
    private val calbevanRemoteSwitchingModeConfig: RemoteSwitchingModeConfig,
    private val getErrorCountInRemoteDenoiseFlowUseCase: GetErrorCountInRemoteDenoiseFlowUseCase,
) : RideResultSource {

    override suspend fun execute(): Result<Location?> {
        // When the timeout elapses, the block is cancelled and null comes back, which the elvis
        // below maps to a failure; a zero or negative timeout returns null immediately.
        return withTimeoutOrNull(getDenoisingRequestTimeOut().toDuration(DurationUnit.MILLISECONDS)) {
            val mode = getAppMode()
            when {
                // Checked first, so Normal mode never reaches either source.
                isNormalMode(mode) -> {
                    Result.failure<Location>(Exception("Ignore denoising on normal mode"))
                }

                isRemoteDenoiseMode(mode) -> {
                    getRemoteDenoisedLocationByLatestData()
                }

                else -> {
                    // Also reached by a ProRemote mode once switching is enabled and the error
                    // limit is reached.
                    getLocalDenoisedLocationByLatestData()
                }
            }
        } ?: Result.failure(ConfigException("Time out reached for request denoising"))
    }


    private fun getAppMode(): RideType {
        // Reads the value current at this call; later mode changes do not affect a request already
        // running.
        return getAppModeFlowUseCase.execute().value
    }

    private fun getErrorCount(): Int {
        return getErrorCountInRemoteDenoiseFlowUseCase.execute().value
    }

    private suspend fun getRemoteDenoisedLocationByLatestData(): Result<Location?> {
        return getRemoteDenoisedLocationByLatestDataUseCase.execute()
    }

    private suspend fun getLocalDenoisedLocationByLatestData(): Result<Location?> {
        return getLocalDenoisedLocationByLatestDataUseCase.execute()
    }

    private fun getDenoisingRequestTimeOut(): Long {
        return calbevanNetworkConfig.denoisingRequestTimeOutByMilliSecond
    }

    private fun isNormalMode(mode: RideType): Boolean {
        return mode == RideType.Normal
    }

    private fun isRemoteDenoiseMode(mode: RideType): Boolean {
        return (mode == RideType.ProRemoteDefault ||
                mode == RideType.ProRemoteCustom
                ) &&
                isLocalDenoiseSwitchRequired()
    }

    // True while remote denoising may still be used: switching is disabled or the error limit is not yet reached
    private fun isLocalDenoiseSwitchRequired(): Boolean {
        if (!calbevanRemoteSwitchingModeConfig.enable) {
            return true
        }

        // With a limit of 3, error counts 0 to 2 keep remote denoising; at a count of 3 this is
        // false and execute uses the local source.
        if (calbevanRemoteSwitchingModeConfig.maxErrorCountToSwitchLocalDenoise > getErrorCount()) {
            return true
        }
        return false
    }
}
