/*
 * Picks a location source from the current app mode. Normal mode uses only the alternative lookup.
 * Both pro modes, remote and local, run their denoised loader while the alternative lookup runs
 * alongside, and return the alternative when the denoised result is null. Each lookup goes through
 * safeAsync with the caller's timeout.
 */
package app.location.denoise2

import app.auth2.RideType
import app.core.coroutine.safeAsync
import app.usecase2.GetAppModeFlowUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import location3.Location

open class DenoisedLocationUseCaseImp(
    private val getAppModeFlowUseCase: GetAppModeFlowUseCase,
    private val getAlternativeLocationOnDenoisedLocationFailedByCurrentDataUseCase: AlternativeLocationByCurrentDataUseCase,
    private val getRemoteDenoisedLocationByCurrentDataUseCase: RideByIdLoader,
    private val getLocalDenoisedLocationByCurrentDataUseCase: RideByIdLoader,
) : RideByIdLoader {

    override suspend fun execute(timeout: Long): Location? = when (getAppMode()) {
        // getSafeAlternativeLocationOnDenoisedLocationFailedByCurrentData needs a scope, so
        // coroutineScope supplies one, and the result is awaited at once.
        RideType.Normal -> coroutineScope { getSafeAlternativeLocationOnDenoisedLocationFailedByCurrentData(timeout = timeout, scope = this).await() }
        RideType.ProRemoteDefault, RideType.ProRemoteCustom -> getRemoteDenoisedLocationByCurrentData(timeout)
        RideType.ProLocalDefault, RideType.ProLocalCustom -> getLocalDenoisedLocationByCurrentData(timeout)
    }

    /**
     * The mode is read once per execute call, so a later mode change does not affect a call
     * already running.
     */
    fun getAppMode(): RideType = getAppModeFlowUseCase.execute().value
    private suspend fun getRemoteDenoisedLocationByCurrentData(timeout: Long): Location? = getDenoisedLocationOrAlternativeLocation(timeout) {
        getRemoteDenoisedLocationByCurrentDataUseCase.execute(timeout)
    }

    private suspend fun getLocalDenoisedLocationByCurrentData(timeout: Long): Location? = getDenoisedLocationOrAlternativeLocation(timeout) {
        getLocalDenoisedLocationByCurrentDataUseCase.execute(timeout)
    }

    // Starts the alternative lookup alongside and falls back to it when the denoised location is null.
    private suspend fun getDenoisedLocationOrAlternativeLocation(
        timeout: Long,
        getLocation: suspend () -> Location?
    ): Location? = coroutineScope {
        // Started before the denoised call so both run concurrently. coroutineScope waits for this
        // child too, even when the denoised result is not null.
        val alternativeLocation = getSafeAlternativeLocationOnDenoisedLocationFailedByCurrentData(this, timeout)

        val denoisedLocation = safeAsync(timeout = timeout) {
            getLocation()
        }.await()
        // For example, if the remote loader yields null, the alternative result is returned.
        denoisedLocation ?: alternativeLocation.await()
    }

    suspend fun getAlternativeLocation(timeout: Long): Location? = getAlternativeLocationOnDenoisedLocationFailedByCurrentDataUseCase.execute(timeout)
    fun getSafeAlternativeLocationOnDenoisedLocationFailedByCurrentData(scope: CoroutineScope, timeout: Long): Deferred<Location?> = scope.safeAsync(timeout = timeout) {
        getAlternativeLocation(timeout)
    }
}
