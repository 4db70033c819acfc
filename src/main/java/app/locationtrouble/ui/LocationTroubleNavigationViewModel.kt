/*
 * Turns location-trouble signals into one-shot UI effects. There are three sources: a stream
 * saying when the trouble screen should appear, a rage-click on the location status, and a request
 * to turn on GPS. Each ends in sendSpecificEffect, which emits onto a single-event flow the screen
 * collects, and the Unit state carries no data. All work runs on the IO dispatcher in
 * viewModelScope, and failures are only printed. Observation starts in init and lasts as long as
 * the view model.
 */
package app.locationtrouble.ui

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.SingleEventFlow
import app.events.WritableSingleEventFlow
import app.riderequest.domain.GetLocationTroubleStateUseCase
import app.riderequest.domain.ShouldShowLocationTroubleScreenUseCase
import app.mylocation.LocationState
import app.state4.RideRequestSuggestionsRepository
import app.architecture.StatefulFlowViewModel
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import location4.LocationProvider2
import taxi.tap30.passenger.domain.entity.originsuggestion.LocationNoiseStatus

class LocationTroubleNavigationViewModel(
    private val getLocationTroubleStateUseCase: GetLocationTroubleStateUseCase,
    private val shouldShowLocationTroubleScreenUseCase: ShouldShowLocationTroubleScreenUseCase,
    private val userLocationDataStore: LocationProvider2,
    private val rideRequestLocationSuggestionRepository: RideRequestSuggestionsRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<Unit>(
    Unit,
    coroutineDispatcherProvider
) {

    /**
     * Writable side of the effect stream, kept private so that only the read-only specificEffect
     * is exposed.
     */
    private val mutableSpecificEffect: WritableSingleEventFlow<LocationTroubleEffect> = MutableSingleEventFlow()
    val specificEffect: SingleEventFlow<LocationTroubleEffect> = mutableSpecificEffect

    init {
        observeShouldShowLocationTroubleScreen()
    }

    private fun observeShouldShowLocationTroubleScreen() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // runCatching guards only getting the flow, and collection is launched separately,
                // so this outer coroutine finishes at once.
                val flow = shouldShowLocationTroubleScreenUseCase.execute()

                // Errors of the observed flow are only logged; collection stops there
                viewModelScope.launch(ioDispatcher()) {
                    flow
                        .catch {
                            it.printStackTrace()
                        }.collect { locationState ->
                            sendSpecificEffect(LocationTroubleEffect.NavigateToLocationTroubleDialog(locationState))
                        }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    private fun sendSpecificEffect(effect: LocationTroubleEffect) {
        // Emitting in a new coroutine means callers never wait on emit.
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                mutableSpecificEffect.emit(effect)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Read synchronously, this returns null when no suggestions are stored or they carry no noise
     * status.
     */
    fun locationNoiseStatus(): LocationNoiseStatus? {
        return rideRequestLocationSuggestionRepository.rideRequestLocationSuggestions?.locationNoiseStatus
    }

    fun locationStatusRageClicked() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // Takes only the first trouble state, unlike the init observer, which reacts to
                // every emission.
                val locationState = getLocationTroubleStateUseCase.execute().first()
                sendSpecificEffect(LocationTroubleEffect.NavigateToLocationTroubleDialog(locationState))
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun turnOnGpsRequested() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // The location-settings status is handed to the screen inside the effect.
                val status = userLocationDataStore.getLocationSettingsResultStatus()
                sendSpecificEffect(LocationTroubleEffect.RequestTurnOnLocation(status))
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * These are the two effects the screen receives: open the trouble dialog with a location
     * state, or ask to turn on location with a Play services Status.
     */
    sealed interface LocationTroubleEffect {
        data class NavigateToLocationTroubleDialog(val locationState: LocationState) : LocationTroubleEffect

        data class RequestTurnOnLocation(val status: Status) : LocationTroubleEffect
    }

}
