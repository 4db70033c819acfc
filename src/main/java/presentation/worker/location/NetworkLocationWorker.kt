/*
 * Specialises the shared location worker for network-based live location, using the same
 * permission check, interval source and handler as the GPS subclass.
 */
package presentation.worker.location

import app.core.coroutine.DispatcherProvider
import app.location.domain.HandleLocationUseCase as LocationSource
import app.location13.LiveLocationFlowUseCase
import app.usecase2.GetSystemFetchingIntervalByMilliSecondFlowUseCase
import location.usecase.IsGpsPermissionGrantedUseCase

/**
 * Passing false turns off the missing-permission log, so this worker waits for permission silently
 * while it keeps polling.
 */
class NetworkLocationWorker(
    isLocationPermissionGrantedUseCase: IsGpsPermissionGrantedUseCase,
    getSystemFetchingIntervalByMilliSecondFlowUseCase: GetSystemFetchingIntervalByMilliSecondFlowUseCase,
    handleLocationUpdateUseCase: LocationSource,
    getLiveNetworkLocationFlowUseCase: LiveLocationFlowUseCase,
    coroutineDispatcherProvider: DispatcherProvider,
) : LocationWorker(
    isLocationPermissionGrantedUseCase,
    getSystemFetchingIntervalByMilliSecondFlowUseCase,
    handleLocationUpdateUseCase,
    getLiveNetworkLocationFlowUseCase,
    false,
    coroutineDispatcherProvider,
)
