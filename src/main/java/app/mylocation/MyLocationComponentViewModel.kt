/*
 * Tracks the user's location for a map "my location" control and exposes it as view state plus
 * one-shot effects. Location fixes come from the injected provider on the IO dispatcher and are
 * written into MyLocationComponentViewState through applyState, while a flow of the provider's
 * stored location keeps lastFetchedLocation current. The permission LiveData and the provider's
 * GPS flow are combined to derive the button's LocationState and to trigger a delayed fetch that
 * animates the map. The UI observes state, specificEffect and the LiveData, and drives the model
 * through the lifecycle and permission callbacks.
 */
package app.mylocation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.google.android.gms.common.api.Status
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.SingleEventFlow
import app.location.source.LatLngSource
import app.location.source.LocationRefreshAction
import app.location2.RideLocationStatusChecker
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulViewModel
import location4.LocationProvider2
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import taxi.tap30.passenger.domain.entity.UserLocation
import taxi.tap30.passenger.domain.entity.toLatLng

class MyLocationComponentViewModel(
    private val userLocationDataStore: LocationProvider2,
    private val prefetchCoarseLocationUseCase: LocationRefreshAction,
    private val getLocationFabStateUseCase: RideLocationStatusChecker,
    private val getUserLandingLocationUseCase: LatLngSource,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<MyLocationComponentViewModel.MyLocationComponentViewState>(
    MyLocationComponentViewModel.MyLocationComponentViewState(),
    coroutineDispatcherProvider
) {

    /**
     * One-shot commands for the view: move the camera to a fix, or show the system dialog for the
     * given settings Status.
     */
    sealed class Effect {
        data class AnimateMapToLocation(val location: LatLng) : Effect()
        data class RequestTurnOnLocation(val status: Status) : Effect()
    }

    /**
     * Kept private so only this class emits; the view sees it through specificEffect.
     */
    private val effects = MutableSingleEventFlow<Effect>()
    val specificEffect: SingleEventFlow<Effect> = effects

    /**
     * Feeds the combine in updateLocationFabState, which emits nothing until this LiveData holds
     * its first value.
     */
    val locationPermissionLiveData = MutableLiveData<PermissionStatus2>()
    val locationSettingsStatusUpdate = MutableLiveData<Status>()

    /**
     * Both collectors start here, so state updates begin as soon as the model is built.
     */
    init {
        updateLocationFabState()
        updateLastFetchedLocation()
    }

    private var hintJob: Job? = null

    val initialLocation: LatLng
        get() = getUserLandingLocationUseCase.execute()

    /**
     * Falls back in order: a fix from currentLocation, then the last stored location, then the
     * landing location from the use case.
     */
    val userLocation: LatLng
        get() = currentState.currentLocation.data ?: currentState.lastFetchedLocation
        ?: getUserLandingLocationUseCase.execute()

    val userLocationFlow: Flow<UserLocation>
        get() = userLocationDataStore.getUserLocationFlow().filterNotNull()

    val isGpsEnabled: Boolean
        get() = userLocationDataStore.isGpsEnabled()

    /**
     * Starts a coarse prefetch and a fix request without touching currentLocation, so neither
     * shows a loading state.
     */
    fun activityCreated() {
        prefetchCoarseLocation()
        fetchLocationWithoutTimeout()
    }

    // region data functions
    fun cancelInitialShowingHint() {
        hintJob?.cancel()
    }

    /**
     * Each call restarts the one-second timer, so the hint appears 1000 ms after the latest call
     * unless cancelInitialShowingHint runs first.
     */
    fun componentCreated() {
        getMyLocation()
        hintJob?.cancel()
        hintJob = launch {
            delay(1000)
            applyState {
                copy(shouldShowHint = true)
            }
        }
    }

    fun getMyLocation(animateToLocation: Boolean = false) {
        launch {

            // Drops overlapping requests: while one fetch is Loading, later calls do nothing, and
            // their animateToLocation flag is lost.
            if (currentState.currentLocation is Loading) {
                return@launch
            }

            applyState {
                copy(currentLocation = Loading)
            }

            runCatching {
                // The coroutine timeout and the provider's argument are both 10000 ms; a timeout
                // throws inside runCatching and ends as Failure, never as a stuck Loading.
                withTimeout(10000) {
                    withContext(ioDispatcher()) {
                        userLocationDataStore.getCurrentOrCachedLocation(10000)
                    }
                }
            }.onSuccess { location ->
                val latLng = LatLng(location.latitude, location.longitude)

                applyState {
                    copy(
                        currentLocation = Success(latLng)
                    )
                }

                // The state is updated before the effect, so a view that reacts to the animation
                // already sees the new currentLocation.
                if (animateToLocation) {
                    effects.emit(Effect.AnimateMapToLocation(latLng))
                }
            }.onFailure {
                applyState {
                    copy(
                        currentLocation = Failure(it)
                    )
                }

                it.printStackTrace()
            }
        }
    }

    fun hideHint() {
        applyState {
            copy(shouldShowHint = false)
        }
    }

    fun showHint() {
        applyState {
            copy(shouldShowHint = true)
        }
    }

    fun onGpsStatusChanged() {
        // Writes the value read from the provider back into it, so it refreshes its own GPS state
        // before any fetch.
        userLocationDataStore.updateGpsEnabled(isGpsEnabled)
        if (isGpsEnabled) {
            getMyLocation()
        }
    }

    /**
     * Marks GPS on and posts GRANTED to the combine first; onGpsStatusChanged then replaces the
     * GPS flag with the provider's real value before componentCreated fetches again.
     */
    fun locationPermissionGranted() {
        userLocationDataStore.updateGpsEnabled(true)
        locationPermissionLiveData.value = PermissionStatus2.GRANTED
        onGpsStatusChanged()
        componentCreated()
    }

    fun turnOnGpsRequested() {
        launch {
            withContext(ioDispatcher()) {
                val status = userLocationDataStore.getLocationSettingsResultStatus()
                effects.emit(Effect.RequestTurnOnLocation(status))
            }
        }
    }

    /**
     * Unlike turnOnGpsRequested, errors are caught and logged here, and the Status goes to
     * LiveData instead of an effect.
     */
    fun getLocationSettingsStatusUpdate() = launch {
        runCatching {
            withContext(ioDispatcher()) {
                userLocationDataStore.getLocationSettingsResultStatus()
            }
        }.onSuccess {
            locationSettingsStatusUpdate.value = it
        }.onFailure {
            it.printStackTrace()
        }
    }
    // endregion

    fun prefetchCoarseLocation() {
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    prefetchCoarseLocationUseCase.execute()
                }
            }
        }
    }

    private fun fetchLocationWithoutTimeout() {
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    userLocationDataStore.getCurrentOrCachedLocation(10000)
                }
            }
        }
    }

    private fun updateLastFetchedLocation() {
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    // Every emission overwrites lastFetchedLocation, so a null from the provider
                    // clears it.
                    userLocationDataStore.getUserLocationFlow().collect {
                        applyState {
                            copy(lastFetchedLocation = it?.location?.toLatLng())
                        }
                    }
                }
            }
        }
    }

    private var locationRequestPending: Boolean = false

    private fun updateLocationFabState() {
        launch {
            // combine waits for a value from both sources, then pairs the latest of each;
            // collectLatest lets a newer pair cancel unfinished handling of the older one.
            locationPermissionLiveData.asFlow().combine(
                userLocationDataStore.isGpsEnabledFlow()
            ) { permissionStatus, gpsEnabled ->
                permissionStatus to gpsEnabled
            }.collectLatest {
                val locationFabState = getLocationFabStateUseCase.execute(
                    it.first == PermissionStatus2.GRANTED,
                    it.second
                )

                applyState { copy(userLocationState = locationFabState) }

                // An emission only arms the flag; the next one with permission granted and GPS on fetches the location and animates to it.
                if (locationRequestPending && it.first == PermissionStatus2.GRANTED && it.second) {
                    locationRequestPending = false
                    getMyLocation(true)
                } else {
                    // Any emission that does not fetch arms the flag again; for example three
                    // (GRANTED, true) pairs in a row arm, fetch, then arm again.
                    locationRequestPending = true
                }
            }
        }
    }

    data class MyLocationComponentViewState(
        val lastFetchedLocation: LatLng? = null,
        val currentLocation: Resource<LatLng> = Idle,
        val userLocationState: LocationState = LocationState.PermissionNotGranted,
        val shouldShowHint: Boolean = false
    ) {
        /**
         * True once either source has produced a location, even if the latest fetch failed.
         */
        val locationFetched: Boolean
            get() = lastFetchedLocation != null || currentLocation.data != null
    }

    companion object

}
