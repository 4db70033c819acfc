package app.obretor.ui

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.SingleEventFlow
import app.events.WritableSingleEventFlow
import app.riderequest.domain.GetObreTorStateUseCase
import app.riderequest.domain.ShouldShowObreTorScreenUseCase
import app.mylocation.LocationState
import app.state4.RideRequestSuggestionsRepository
import app.fenbenix.StatefulFlowViewModel
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import location4.LocationProvider2
import taxi.tap30.passenger.domain.entity.originsuggestion.LocationNoiseStatus

/**
 * Holds no screen state (Unit). Its only output is the one-off effects in specificEffect.
 */
class ObreTorNavigationViewModel(
    private val getObreTorStateUseCase: GetObreTorStateUseCase,
    private val shouldShowObreTorScreenUseCase: ShouldShowObreTorScreenUseCase,
    private val userLocationDataStore: LocationProvider2,
    private val rideRequestLocationSuggestionRepository: RideRequestSuggestionsRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<Unit>(
    Unit,
    coroutineDispatcherProvider
) {

    /**
     * Only this class emits. Observers get the read-only SingleEventFlow.
     */
    private val mutableSpecificEffect: WritableSingleEventFlow<ObreTorEffect> = MutableSingleEventFlow()
    val specificEffect: SingleEventFlow<ObreTorEffect> = mutableSpecificEffect

    init {
        observeShouldShowObreTorScreen()
    }

    private fun observeShouldShowObreTorScreen() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // runCatching covers only getting the flow. Collection runs in its own coroutine
                // below, which is why it needs its own catch.
                val flow = shouldShowObreTorScreenUseCase.execute()

                // Errors of the observed flow are only logged; collection stops there
                viewModelScope.launch(ioDispatcher()) {
                    flow
                        .catch {
                            it.printStackTrace()
                        }.collect { locationState ->
                            sendSpecificEffect(ObreTorEffect.NavigateToObreTorDialog(locationState))
                        }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Emits in a separate coroutine, so callers never suspend on emit and an emit failure is only
     * logged.
     */
    private fun sendSpecificEffect(effect: ObreTorEffect) {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                mutableSpecificEffect.emit(effect)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Null when the repository holds no suggestions.
     */
    fun locationNoiseStatus(): LocationNoiseStatus? {
        return rideRequestLocationSuggestionRepository.rideRequestLocationSuggestions?.locationNoiseStatus
    }

    fun locationStatusRageClicked() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // Takes only the current state, unlike the continuous observation started in init.
                val locationState = getObreTorStateUseCase.execute().first()
                sendSpecificEffect(ObreTorEffect.NavigateToObreTorDialog(locationState))
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun turnOnGpsRequested() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // The Status is only passed on to the UI as an effect. This class does not act on
                // it.
                val status = userLocationDataStore.getLocationSettingsResultStatus()
                sendSpecificEffect(ObreTorEffect.RequestTurnOnLocation(status))
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    sealed interface ObreTorEffect {
        data class NavigateToObreTorDialog(val locationState: LocationState) : ObreTorEffect

        data class RequestTurnOnLocation(val status: Status) : ObreTorEffect
    }

}
