/*
 * Returns a location for the current moment. In either of the two pro-remote ride modes, with the
 * remote-switching config enabled, it runs local denoising on current data and falls back to a
 * fresh GPS fix. Otherwise it returns the GPS fix directly. The mode and the switch are read again
 * on every execute call, so a change to either applies on the next call.
 */
package app.location.denoise2

import app.config.CalbevanRemoteSwitchingModeConfig
import app.auth2.RideType
import app.usecase2.GetAppModeFlowUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import location.usecase.GetCurrentLocationUseCase
import location3.DenoisedType
import location3.Location as Location2

open class AlternativeLocationByCurrentDataUseCase
{
    public final val getAppModeFlowUseCase: GetAppModeFlowUseCase

    public final val calbevanRemoteSwitchingModeConfig: CalbevanRemoteSwitchingModeConfig

    public final val getCurrentGpsLocationUseCase: GetCurrentLocationUseCase

    public final val getLocalDenoisedLocationByCurrentDataUseCase: GetLocalDenoisedLocationByCurrentDataUseCase

    constructor(
        getAppModeFlowUseCase: GetAppModeFlowUseCase,
        calbevanRemoteSwitchingModeConfig: CalbevanRemoteSwitchingModeConfig,
        getCurrentGpsLocationUseCase: GetCurrentLocationUseCase,
        getLocalDenoisedLocationByCurrentDataUseCase: GetLocalDenoisedLocationByCurrentDataUseCase,
    )
    {
        this.getAppModeFlowUseCase = getAppModeFlowUseCase;
        this.calbevanRemoteSwitchingModeConfig = calbevanRemoteSwitchingModeConfig;
        this.getCurrentGpsLocationUseCase = getCurrentGpsLocationUseCase;
        this.getLocalDenoisedLocationByCurrentDataUseCase = getLocalDenoisedLocationByCurrentDataUseCase
    }

    // timeoutMs only reaches the denoising path; the GPS-only branch ignores it. The result is
    // null when the chosen source yields nothing.
    public open suspend fun execute(timeoutMs: Long): Location2?
    {
        return if (this.isRemoteSwitchingEnabled())
        {
            this.getLocalDenoisedLocationByCurrentData(timeoutMs)
        }
        else
        {
            this.getGpsLocation()
        }
    }

    public fun isProRemoteMode(): Boolean
    {
        val mode = this.getAppMode()
        return mode == RideType.ProRemoteCustom || mode == RideType.ProRemoteDefault
    }

    public fun isRemoteSwitchingEnabled(): Boolean
    {
        // Both conditions must hold. For example, ProRemoteDefault with enable false gives false,
        // so execute goes straight to GPS.
        return this.isProRemoteMode() && this.calbevanRemoteSwitchingModeConfig.enable
    }

    // Local denoising and the GPS lookup run concurrently; GPS is used when denoising yields nothing.
    public suspend fun getLocalDenoisedLocationByCurrentData(timeoutMs: Long): Location2? =
        coroutineScope()
        {
            // Both deferreds start at once, so the GPS lookup always runs and its result is simply
            // dropped when denoising returns a location. Inside coroutineScope, an exception in
            // either child cancels the other and is rethrown from this call.
            val localDenoiseLocation = this.async()
            {
                // The copy relabels a non-null denoised result as LocalOnRemote; a null result
                // stays null and lets the GPS value through.
                this@AlternativeLocationByCurrentDataUseCase.getLocalDenoisedLocationByCurrentDataUseCase
                    .execute(timeoutMs, true)
                    ?.copy(denoisedType = DenoisedType.LocalOnRemote)
            }

            val gpsLocation = this.async()
            {
                this@AlternativeLocationByCurrentDataUseCase.getGpsLocation()
            }

            localDenoiseLocation.await() ?: gpsLocation.await()
        }

    public suspend fun getGpsLocation(): Location2?
    {
        return this.getCurrentGpsLocationUseCase.execute()
    }

    // Reads the flow's current value once, without subscribing, so each call sees the mode as it
    // is at that moment.
    public fun getAppMode(): RideType = this.getAppModeFlowUseCase.execute().value
}
