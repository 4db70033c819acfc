/*
 * Turns the stream of cab requests into the list of map pins the UI shows: the origin first when
 * present, then each destination in order, each tagged with a favorite label and icon when one
 * lies near it. Collection of the request flow starts as soon as the view model is built and runs
 * on the IO dispatcher. Each emission replaces the whole pin list in state. An error in the flow
 * is only printed, after which collection ends and the pins stop updating.
 */
package app.mappins

import androidx.lifecycle.viewModelScope
import app.address3.SelectorPinState
import app.address3.RideRequestPinUiModel
import app.address3.toSelectorPinIcon
import app.dispatch.CoroutineDispatcherProvider
import location.picker.ui.getNearestFavorite
import app.riderequest2.CabRequestStore
import app.state4.RideRequestSuggestionsRepository
import app.architecture.StatefulFlowViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * State starts as an empty list, so no pins are shown until the first cab request is emitted.
 */
class LocationPinViewModel(
    private val rideRequestInfoRepository: CabRequestStore,
    private val rideRequestLocationSuggestionRepository: RideRequestSuggestionsRepository,
    dispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<ImmutableList<RideRequestPinUiModel>>(
    initialState = persistentListOf(),
    coroutineDispatcherProvider = dispatcherProvider
) {

    init {
        // Runs at construction, so the pins follow the cab request without any further call.
        observeRideRequestFlow()
    }


    fun buildLocationPin(
        coordinates: Coordinates,
        state: SelectorPinState,
    ): RideRequestPinUiModel {

        // Suggestions are read once per call and are not observed, so a change to them alone does
        // not rebuild pins until the cab request emits again.
        val suggestions = rideRequestLocationSuggestionRepository.rideRequestLocationSuggestions

        // When suggestions are null, no lookup runs and the pin carries no favorite.
        val favoriteDistance = suggestions?.let { favorites ->
            favorites.getNearestFavorite(
                coordinates.toLatLng(),
                threshold = 5
            )
        }

        return RideRequestPinUiModel(
            state = state,
            latLng = RideRequestPinUiModel.LatLngUiModel(
                latitude = coordinates.latitude,
                longitude = coordinates.longitude
            ),
            favorite = favoriteDistance?.let { distance ->
                RideRequestPinUiModel.Favorite(
                    label = distance.title,
                    icon = distance.iconType.toSelectorPinIcon()
                )
            }
        )
    }

    private fun observeRideRequestFlow() {
        // transformLatest cancels a pin build still in progress when a newer request arrives, so
        // only the latest request's pins reach state.
        val pinsFlow = rideRequestInfoRepository.cabRequestInfo
            .transformLatest { cabRequestInfo ->
                val originPin = cabRequestInfo.origin?.let { origin ->
                    buildLocationPin(origin, SelectorPinState.OriginPinState)
                }
                // Each destination gets its index and the total count; three destinations give
                // indices 0, 1 and 2, each with size 3.
                val destinationPins = cabRequestInfo.destinations.mapIndexed { index, destination ->
                    buildLocationPin(
                        coordinates = destination,
                        state = SelectorPinState.DestinationPinState(
                            index = index,
                            destinationsSize = cabRequestInfo.destinations.size
                        )
                    )
                }
                // filterNotNull drops a missing origin; with no origin and two destinations the
                // list holds just the two destination pins.
                emitAll(flowOf((listOf(originPin) + destinationPins).filterNotNull()))
            }
        // The IO dispatcher keeps the favorite lookups in buildLocationPin off the main thread.
        viewModelScope.launch(ioDispatcher()) {
            pinsFlow
                .catch { error ->
                    error.printStackTrace()
                }
                .collect { pins ->
                    applyState {
                        // Converted to an immutable list to match the state type.
                        pins.toImmutableList()
                    }
                }
        }
    }
}
