/*
 * Chooses a location from data that is already available, behind the same gate as the current-data
 * variant: a pro-remote mode plus the enabled remote-switching config. The denoise source returns
 * a Result, which is relabelled LocalOnRemote. The GPS fallback is the latest value of a location
 * flow, read without waiting for a new fix. On the denoise path, a failure and an empty success
 * both become a success holding the latest GPS value.
 */
package app.location.denoise2

import app.config.CalbevanRemoteSwitchingModeConfig
import app.auth2.RideType
import app.usecase2.GetAppModeFlowUseCase
import location.usecase.GetLocationFlowUseCase
import location3.DenoisedType
import location3.Location as Location2

open class AlternativeLocationByLatestDataUseCase
{
    public final val getAppModeFlowUseCase: GetAppModeFlowUseCase

    public final val calbevanRemoteSwitchingModeConfig: CalbevanRemoteSwitchingModeConfig

    public final val getGpsLocationFlowUseCase: GetLocationFlowUseCase

    public final val getLocalDenoisedLocationByLatestDataUseCase: RideResultSource

    constructor(
        getAppModeFlowUseCase: GetAppModeFlowUseCase,
        calbevanRemoteSwitchingModeConfig: CalbevanRemoteSwitchingModeConfig,
        getGpsLocationFlowUseCase: GetLocationFlowUseCase,
        getLocalDenoisedLocationByLatestDataUseCase: RideResultSource,
    )
    {
        this.getAppModeFlowUseCase = getAppModeFlowUseCase;
        this.calbevanRemoteSwitchingModeConfig = calbevanRemoteSwitchingModeConfig;
        this.getGpsLocationFlowUseCase = getGpsLocationFlowUseCase;
        this.getLocalDenoisedLocationByLatestDataUseCase = getLocalDenoisedLocationByLatestDataUseCase
    }

    public open suspend fun execute(): Location2?
    {
        return if (this.isRemoteSwitchingEnabled())
        {
            // getOrNull never sees a failure here, because the helper below replaces any failure
            // with the GPS fallback.
            this.getLocalDenoisedLocationByLatestData().getOrNull()
        }
        else
        {
            this.getGpsLocation()
        }
    }

    // Falls back to the latest GPS location when local denoising fails or yields nothing.
    public suspend fun getLocalDenoisedLocationByLatestData(): Result<Location2?>
    {
        val result = this.getLocalDenoisedLocationByLatestDataUseCase
            .execute()
            .map { it?.copy(denoisedType = DenoisedType.LocalOnRemote) }

        // getOrNull is null for both a failure and success(null), so both take the GPS branch, and
        // the failure's exception is discarded.
        return if (result.getOrNull() == null)
        {
            Result.success(this.getGpsLocation())
        }
        else
        {
            result
        }
    }

    public fun getGpsLocation(): Location2?
    {
        // This is the flow's latest emitted value; it may be null if no location has been emitted
        // yet.
        return this.getGpsLocationFlowUseCase.execute().value
    }

    public fun isProRemoteMode(): Boolean
    {
        val mode = this.getAppMode()
        return mode == RideType.ProRemoteCustom || mode == RideType.ProRemoteDefault
    }

    public fun isRemoteSwitchingEnabled(): Boolean
    {
        return this.isProRemoteMode() && this.calbevanRemoteSwitchingModeConfig.enable
    }

    public fun getAppMode(): RideType = this.getAppModeFlowUseCase.execute().value
}
