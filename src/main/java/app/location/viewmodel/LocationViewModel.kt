package app.location.viewmodel

import m2.BaseViewModel
import app.flags.LatLng
import app.flags.UserLocation
import app.flags.toLatLng
import app.location.update.GetDenoisedNavigationLocationUseCase
import app.location.update.GetUserLocationFlowUseCase
import app.location.update.UpdateUserLocationDispatcher
import app.permission.usecase.SetGpsStatusUseCase
import app.permission.usecase.SetPermissionStatusUseCase
import androidx.lifecycle.viewModelScope
import dispatchers.DispatcherProvider
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Connects location use cases to the UI. Two collectors started in init republish upstream
 * locations as hot flows. The on-methods pass platform events to use cases without waiting for
 * them to finish.
 */
class LocationViewModel(
    private val updateUserLocationByProviderUseCase: UpdateUserLocationDispatcher,
    private val setGpsStatusUseCase: SetGpsStatusUseCase,
    private val setPermissionStatusUseCase: SetPermissionStatusUseCase,
    private val getUserLocationFlowUseCase: GetUserLocationFlowUseCase,
    private val getDenoisedNavigationLocationUseCase: GetDenoisedNavigationLocationUseCase,
    coroutineDispatcherProvider: DispatcherProvider
) : BaseViewModel<Unit, Unit>(Unit, coroutineDispatcherProvider) {

    /**
     * With replay 0 and one extra slot that drops the oldest value, emit never suspends. Values
     * emitted while no one subscribes are lost, and a slow subscriber sees only the newest pending
     * point.
     */
    private val currentLocationMutableFlow: MutableSharedFlow<LatLng> =
        MutableSharedFlow(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Exposed as a read-only SharedFlow, so only this class can emit into it.
     */
    val currentLocationFlow: SharedFlow<LatLng> =
        currentLocationMutableFlow

    /**
     * Buffered the same way as the current-location flow, so navigation updates also never block
     * the collector feeding them.
     */
    private val navigationLocationMutableFlow: MutableSharedFlow<UserLocation> =
        MutableSharedFlow(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val navigationLocationFlow: SharedFlow<UserLocation> =
        navigationLocationMutableFlow

    init {
        // Both collectors start at construction and run until viewModelScope is cancelled.
        observeUserLocation()
        observeDenoisedNavigationLocation()
    }

    private fun observeUserLocation() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getUserLocationFlowUseCase.execute().collect { userLocation ->
                userLocation?.let {
                    currentLocationMutableFlow.emit(it.toLatLng())
                }
            }
        }
    }

    fun observeDenoisedNavigationLocation() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getDenoisedNavigationLocationUseCase.execute().collect { userLocation ->
                emitNavigationLocation(userLocation)
            }
        }
    }

    /**
     * Null is ignored. Because of the DROP_OLDEST buffer, this returns without waiting for
     * subscribers.
     */
    suspend fun emitNavigationLocation(userLocation: UserLocation?) {
        userLocation?.let {
            navigationLocationMutableFlow.emit(it)
        }
    }

    fun onGpsStatusChanged(status: Boolean) {
        // The call is launched on the io dispatcher and not awaited, so callers on the main thread
        // return at once.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            setGpsStatusUseCase.execute(status)
        }
    }

    fun onPermissionStatusChanged(status: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            setPermissionStatusUseCase.execute(status)
        }
    }

    fun onUserLocationReceived(userLocation: UserLocation) {
        // Hands the received location to the dispatcher use case off the calling thread.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            updateUserLocationByProviderUseCase.execute(userLocation)
        }
    }

}
