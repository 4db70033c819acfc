/*
 * Specialises the shared location worker for live GPS updates, passing its use cases straight to
 * the base class and switching the permission warning on.
 */
package presentation.worker.location

import app.core.coroutine.DispatcherProvider
import app.usecase2.GetSystemFetchingIntervalByMilliSecondFlowUseCase
import app.location.domain.HandleLocationUseCase as LocationSource
import location.usecase.GetLiveLocationUseCase
import location.usecase.IsGpsPermissionGrantedUseCase

/**
 * Passing true as the fifth argument makes the base class log a warning on each two-second poll
 * while location permission is still missing.
 */
class GpsLocationWorker(
    isGpsLocationPermissionGrantedUseCase: IsGpsPermissionGrantedUseCase,
    getSystemFetchingIntervalByMilliSecondFlowUseCase: GetSystemFetchingIntervalByMilliSecondFlowUseCase,
    handleLocationUpdateUseCase: LocationSource,
    getLiveGpsLocationFlowUseCase: GetLiveLocationUseCase,
    coroutineDispatcherProvider: DispatcherProvider,
) : LocationWorker(
    isGpsLocationPermissionGrantedUseCase,
    getSystemFetchingIntervalByMilliSecondFlowUseCase,
    handleLocationUpdateUseCase,
    getLiveGpsLocationFlowUseCase,
    true,
    coroutineDispatcherProvider,
)
