package app.editridereview.nav

import androidx.lifecycle.viewModelScope
import app.address3.SelectorPinState
import app.address3.RideRequestPinUiModel
import app.dispatch.CoroutineDispatcherProvider
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.SingleEventFlow
import app.location.mapmovement.GetLocationAddressUseCase
import app.ride.request.ScreenState
import app.service.AppServiceFlowUseCase
import app.state4.RideRequestSuggestionsRepository
import app.architecture.StatefulFlowViewModel
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ride.mapping2.GetRideUseCase
import ride.mapping2.ResetEditedRideSettingsUseCase
import editride.DestinationChangeType
import editride.EditedRideSettings
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.toCoordinates
import taxi.tap30.passenger.domain.util.deeplink.EditRideDestinationsNto

class EditDestinationScreenViewModel(
    private val updateEditedRideSettingsUseCase: ResetEditedRideSettingsUseCase,
    private val getRideUseCase: GetRideUseCase,
    private val getLocationAddress: GetLocationAddressUseCase,
    private val rideRequestLocationSuggestionRepository: RideRequestSuggestionsRepository,
    private val getSelectedServiceUseCase: AppServiceFlowUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<Unit>(
    Unit,
    coroutineDispatcherProvider
) {

    private val mutableSpecificEffect = MutableSingleEventFlow<Effect>()
    val specificEffect: SingleEventFlow<Effect> = mutableSpecificEffect

    private val mutableScreenState = MutableStateFlow<ScreenState>(ScreenState.None)
    val screenState: StateFlow<ScreenState> = mutableScreenState.asStateFlow()

    init {
        updateDestinationSuggestions()
    }

    fun addDestination(destination: LatLng) {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // A missing ride ends this block without an exception, so PopScreen is still sent
                // even though no edit was submitted.
                val ride = getRideUseCase.getRide().value ?: return@runCatching
                // Address lookup failure is thrown here, which routes to ShowFailureMessage
                // instead of submitting a place without an address.
                val place = destination.toPlace()
                val updatedDestinations = ride.destinations.appendDestination(place)
                ride.submitEditRideRequest(
                    updatedDestinations,
                    DestinationChangeType.Add(place)
                )
            }.onSuccess {
                sendSpecificEffect(Effect.PopScreen)
            }.onFailure {
                it.printStackTrace()
                sendSpecificEffect(Effect.ShowFailureMessage)
            }
        }
    }

    /**
     * The index must be within the current destination list. An out-of-range index throws inside
     * runCatching and shows the failure message.
     */
    fun editDestination(destination: LatLng, index: Int) {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // A missing ride counts as success here too, so PopScreen is sent without any
                // edit.
                val ride = getRideUseCase.getRide().value ?: return@runCatching
                val place = destination.toPlace()
                val updatedDestinations = ride.destinations.replaceDestination(place, index)
                ride.submitEditRideRequest(
                    updatedDestinations,
                    DestinationChangeType.Change(place)
                )
            }.onSuccess {
                sendSpecificEffect(Effect.PopScreen)
            }.onFailure {
                it.printStackTrace()
                sendSpecificEffect(Effect.ShowFailureMessage)
            }
        }
    }

    /**
     * Emitting runs in its own coroutine, so a failed emit is only logged and never reaches the
     * caller's success or failure handling.
     */
    private fun sendSpecificEffect(effect: Effect) {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                mutableSpecificEffect.emit(effect)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Runs once from init. A missing ride, origin or origin location skips the refresh without
     * reporting anything.
     */
    private fun updateDestinationSuggestions() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // A personalized destination suggestion already exists, nothing to refresh
                rideRequestLocationSuggestionRepository.rideRequestLocationSuggestions
                    ?.personalizedDestinationSuggestion?.let { return@runCatching }

                val ride =
                    getRideUseCase.getRide().value ?: return@runCatching

                val origin = ride.origin
                    ?: return@runCatching
                val originLocation = origin.location
                    ?: return@runCatching

                rideRequestLocationSuggestionRepository.updateDestinationSuggestions(originLocation)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Works on a copy, so the ride's own destination list is left unchanged. The new destination
     * always goes last.
     */
    private fun List<Place>.appendDestination(destination: Place): List<Place> {
        return toMutableList().also { it.add(destination) }
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside 0 until size.
     */
    private fun List<Place>.replaceDestination(destination: Place, index: Int): List<Place> {
        return toMutableList().also { it[index] = destination }
    }

    /**
     * Receivers and the round-trip flag are carried over from the ride, so only the destinations
     * and the change type differ.
     */
    private fun Ride.submitEditRideRequest(
        destinations: List<Place>,
        changeType: DestinationChangeType
    ) {
        updateEditedRideSettingsUseCase.execute(
            EditedRideSettings(
                destinations = destinations,
                receivers = deliveryRequestDetails?.receivers,
                hasReturn = hasReturn,
                destinationChangeType = changeType,
            )
        )
    }

    private suspend fun LatLng.toPlace(): Place {
        return getLocationAddress.execute(toCoordinates()).getOrThrow()
    }

    fun updateScreenState(screenState: ScreenState) {
        mutableScreenState.value = screenState
    }

    interface Effect {
        data object PopScreen : Effect
        data object ShowFailureMessage : Effect
    }

    fun toLocationPin(
        place: LatLng,
        pinState: SelectorPinState,
    ): RideRequestPinUiModel {
        return RideRequestPinUiModel(
            state = pinState,
            latLng = RideRequestPinUiModel.LatLngUiModel(
                latitude = place.latitude,
                longitude = place.longitude,
            ),
            favorite = null,
        )
    }

    /**
     * The origin pin is always first, followed by one pin per selected destination in order. For
     * example, an origin with two selected destinations gives three pins, with destination indices
     * 0 and 1.
     */
    fun getSelectedLocationPins(data: EditRideDestinationsNto): List<RideRequestPinUiModel> {
        return listOf(
            toLocationPin(
                place = data.origin,
                pinState = SelectorPinState.OriginPinState
            )
        ) + data.selectedDestinations.mapIndexed { index, latLng ->
            toLocationPin(
                place = latLng,
                pinState = SelectorPinState.DestinationPinState(
                    destinationsSize = data.selectedDestinations.size,
                    index = index
                )
            )
        }
    }

    /**
     * Reads the current value once. Later service changes are not observed.
     */
    fun getAppServiceType(): AppServiceType {
        return getSelectedServiceUseCase.execute().value
    }

}
