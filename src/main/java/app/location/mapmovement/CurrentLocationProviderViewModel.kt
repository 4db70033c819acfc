/*
 * Turns one-shot requests for the device position into a Resource<Place> state. A request flag is
 * pushed through a flow that fetches coordinates, resolves them to an address and publishes
 * Loading, Success or Failure. A second collector copies GPS on/off into gpsEnabledLiveData and
 * fires a deferred request once GPS turns on. Both collectors start in onCreate. A request made
 * before then stays in the state flow, but only the latest one survives.
 */
package app.location.mapmovement

import androidx.lifecycle.MutableLiveData
import app.basevm.BaseViewModel2
import app.dispatch.CoroutineDispatcherProvider
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import location4.LocationProvider2
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

class CurrentLocationProviderViewModel(
    private val locationRepository: LocationProvider2,
    private val getLocationAddress: GetLocationAddressUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BaseViewModel2<Resource<Place>>(Idle, coroutineDispatcherProvider) {

    companion object

    // null: no request, true: fetch current location, false: stop fetching
    private val currentLocationRequest = MutableStateFlow<Boolean?>(null)

    /**
     * The state flow drops a value equal to its current one, so this reset is needed: without it,
     * a second getCurrentLocation after a success would never emit true again.
     */
    fun clearLocationRequest() {
        currentLocationRequest.value = null
    }

    val gpsEnabledLiveData = MutableLiveData<Boolean>()

    /**
     * Set by getCurrentLocationWhenGpsUpdated and cleared on the next enabled GPS emission,
     * whether or not that emission started a fetch.
     */
    private var pendingLocationOnGpsUpdate = false

    fun setUpGpsAndAddressFlow() {
        launch {
            withContext(ioDispatcher()) {
                currentLocationRequest.filterNotNull()
                    .onEach { applyState { Loading } }
                    .mapLatest {
                        when (it) {
                            true -> {
                                try {
                                    LocationResult2.Success(
                                        withTimeout(10_000) {
                                            locationRepository.getCurrentOrCachedLocation().let {
                                                Coordinates(
                                                    it.latitude,
                                                    it.longitude
                                                )
                                            }
                                        }
                                    )
                                } catch (e: Throwable) {
                                    LocationResult2.Failed(e)
                                }
                            }
                            // Stop requests take the same path as errors, so the state ends as
                            // Failure with GpsDisabledException.
                            false -> LocationResult2.Failed(
                                GpsDisabledException()
                            )
                        }
                    }
                    .mapLatest {
                        when (it) {
                            is LocationResult2.Failed -> it
                            is LocationResult2.Success -> {
                                // Only coordinates reach the address use case; earlier failures
                                // pass through unchanged.
                                getLocationAddress.execute(it.data).fold(
                                    onSuccess = { LocationResult2.Success(it) },
                                    onFailure = { LocationResult2.Failed(it) }
                                )
                            }
                        }

                    }

                    .collect {
                        when (it) {
                            is LocationResult2.Success -> {
                                applyState {
                                    Success(
                                        it.data
                                    )
                                }
                                clearLocationRequest()
                            }
                            is LocationResult2.Failed -> {
                                applyState { Failure(it.throwable) }
                                // After a GPS-disabled failure the flag stays false, so calling
                                // stopGettingCurrentLocation again emits nothing new, while a
                                // later getCurrentLocation still does.
                                if (it.throwable !is GpsDisabledException) {
                                    clearLocationRequest()
                                }
                            }
                        }
                    }
            }
        }

        launch {
            locationRepository.isGpsEnabledFlow().collect {
                gpsEnabledLiveData.postValue(it)

                // With the flag set, an emission of false only updates the LiveData; the next true
                // starts a fetch and clears the flag.
                if (it) {
                    if (pendingLocationOnGpsUpdate) {
                        getCurrentLocation()
                    }
                    pendingLocationOnGpsUpdate = false
                }
            }
        }
    }

    fun getCurrentLocation() {
        currentLocationRequest.value = true
    }

    fun getCurrentLocationWhenGpsUpdated() {
        pendingLocationOnGpsUpdate = true
    }

    fun isGpsEnabled(): Boolean {
        return locationRepository.isGpsEnabled()
    }

    override fun onCreate() {
        super.onCreate()
        setUpGpsAndAddressFlow()
    }

    class GpsDisabledException() : Exception()

    fun stopGettingCurrentLocation() {
        currentLocationRequest.value = false
    }

    sealed class LocationResult2<out T>
    {
        data class Success<T>(val data: T) : LocationResult2<T>()
        /**
         * Typed Nothing so one failure value fits a result of any data type.
         */
        data class Failed(val throwable: Throwable) : LocationResult2<Nothing>()
    }
}
