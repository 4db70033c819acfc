/*
 * Bridges location use cases to observers. Construction starts two collectors that forward
 * non-null locations from the user-location and denoised-navigation use cases into two hot shared
 * flows, converting user locations with toLatLng on the way. Neither flow replays, so a subscriber
 * sees only values emitted after it subscribes. The GPS, permission and provider-location
 * callbacks each launch a coroutine that passes the value to its use case and returns nothing to
 * the caller. All of these coroutines run in viewModelScope and stop when the view model is
 * cleared.
 */
package location

import app.dispatch.CoroutineDispatcherProvider
import app.bellaza.domain.usecase.location.GetDenoisedNavigationLocationUseCase
import app.bellaza.domain.usecase.location.GetUserLocationFlowUseCase
import app.bellaza.domain.usecase.status.SetGpsStatusUseCase
import app.bellaza.domain.usecase.status.SetPermissionStatusUseCase
import app.bellaza.domain.usecase.location.UpdateUserLocationByProviderUseCase
import m2.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import geo.LatLng2
import geo.PackageValue
import geo.toLatLng

class MainLocationViewModel(
    private val updateUserLocationByProviderUseCase: UpdateUserLocationByProviderUseCase,
    private val setGpsStatusUseCase: SetGpsStatusUseCase,
    private val setPermissionStatusUseCase: SetPermissionStatusUseCase,
    private val getUserLocationFlowUseCase: GetUserLocationFlowUseCase,
    private val getDenoisedNavigationLocationUseCase: GetDenoisedNavigationLocationUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel<Unit, Unit>(Unit, coroutineDispatcherProvider) {
    // Keeps only the latest location when collectors fall behind
    private val currentLocationSource = MutableSharedFlow<LatLng2>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val currentLocationFlow: SharedFlow<LatLng2> = currentLocationSource
    /**
     * Uses the same buffer policy as the current-location flow, so emit never suspends; a slow
     * collector gets the newest value in place of any one still waiting.
     */
    private val navigationLocationSource = MutableSharedFlow<PackageValue>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val navigationLocationFlow: SharedFlow<PackageValue> = navigationLocationSource

    /**
     * Both collectors start before the constructor returns, so values emitted before a subscriber
     * exists are lost, since replay is 0.
     */
    init {
        observeUserLocation()
        observeDenoisedNavigationLocation()
    }

    private fun observeUserLocation() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getUserLocationFlowUseCase.execute().collect { location ->
                location?.let { currentLocationSource.emit(it.toLatLng()) }
            }
        }
    }

    /**
     * This is public and also called from init, so each extra call adds another collector and
     * every navigation location is then emitted once per collector.
     */
    fun observeDenoisedNavigationLocation() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getDenoisedNavigationLocationUseCase.execute().collect { location ->
                emitNavigationLocation(location)
            }
        }
    }

    /**
     * Null locations are ignored, so subscribers never receive null.
     */
    suspend fun emitNavigationLocation(location: PackageValue?) {
        location?.let { navigationLocationSource.emit(it) }
    }

    /**
     * The launch returns at once, so callers cannot tell when the status update has finished.
     */
    fun onGpsStatusChanged(isGpsEnabled: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            setGpsStatusUseCase.execute(isGpsEnabled)
        }
    }

    fun onPermissionStatusChanged(isPermissionGranted: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            setPermissionStatusUseCase.execute(isPermissionGranted)
        }
    }

    fun onUserLocationReceived(userLocation: PackageValue) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            updateUserLocationByProviderUseCase.execute(userLocation)
        }
    }
}
