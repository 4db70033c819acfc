/*
 * Holds the user's selected location and the deliver-to suggestions in two state flows, exposed
 * read-only. Fetching suggestions replaces the suggestion state, then derives the selected
 * location from the selected suggestion. Choosing a suggestion by id updates both flows. A failed
 * fetch turns a not-yet-resolved location into Unavailable and rethrows. Callers may also set the
 * location directly.
 */
package zaldeNor.repository

import app.model.PromotionsDeliverToSuggestions
import app.model.UserLocationState
import app.model.toSuperAppUserLocation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import superappsearchapi.DeliverToApi
import superapp.superappsearch.mapper.toDomain
import taxi.tap30.passenger.domain.entity.Coordinates
import java.util.concurrent.CancellationException

class SuperAppUserLocationRepositoryImpl(
    private val api: DeliverToApi
) : SuperAppUserLocationRepository {
    /**
     * Starts as NotResolved so a first failed fetch can be told apart from a location that is
     * already known.
     */
    private val selectedLocationState = MutableStateFlow<UserLocationState>(UserLocationState.NotResolved)
    private val deliverToSuggestionsState = MutableStateFlow<PromotionsDeliverToSuggestions?>(null)

    private val selectedLocationFlow = selectedLocationState.asStateFlow()
    private val deliverToSuggestionsFlow = deliverToSuggestionsState.asStateFlow()


    private fun updateDeliverToSuggestionsState(state: PromotionsDeliverToSuggestions) {
        deliverToSuggestionsState.value = state
        // A state with no selected suggestion passes null to the conversion rather than keeping
        // the previous location.
        updateSelectedLocation(state.selectedSuggestion?.location)
    }

    override val deliverToSuggestions: StateFlow<PromotionsDeliverToSuggestions?>
        get() = deliverToSuggestionsFlow

    override val selectedLocation: StateFlow<UserLocationState>
        get() = selectedLocationFlow

    override fun selectDeliverToSuggestion(suggestionId: String) {
        val suggestions = deliverToSuggestions.value ?: return
        // An unknown id or a missing suggestion list leaves both flows untouched.
        val selectedSuggestion = suggestions.suggestions?.firstOrNull { it.id == suggestionId } ?: return
        deliverToSuggestionsState.update { current -> current?.copy(selectedSuggestionId = selectedSuggestion.id) }
        updateSelectedLocation(selectedSuggestion.location)
    }

    override suspend fun updateDeliverToSuggestion(coordinates: Coordinates?) {
        val state = try {
            val deliverToSuggestionsDto = api.getDeliverToSuggestion(
                lat = coordinates?.latitude,
                lng = coordinates?.longitude
            )
            deliverToSuggestionsDto.toDomain()
        } catch (throwable: Throwable) {
            // Cancellation is rethrown at once, so cancelling the coroutine never changes the
            // location state.
            if (throwable is CancellationException) throw throwable
            // Only NotResolved becomes Unavailable; an already resolved or unavailable location is
            // kept, and the error still propagates to the caller.
            selectedLocationState.update { current ->
                when (current) {
                    UserLocationState.NotResolved -> UserLocationState.Unavailable
                    else -> current
                }
            }
            throw throwable
        }
        updateDeliverToSuggestionsState(state)
    }

    override fun updateSelectedLocation(coordinates: Coordinates?) {
        selectedLocationState.value = coordinates.toSuperAppUserLocation()
    }
}
