/*
 * Turns the repository's stream of ride-request suggestions into a stream of map pins for the
 * given screen state. Each emission becomes one flat list, and a null emission stays null rather
 * than becoming an empty list.
 */
package app.locationsuggestion

import app.locationsuggestion.toSuggestedMapPinsType
import app.mapselector.MapSuggestion
import app.ride.request.ScreenState
import app.state4.RideRequestSuggestionsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import taxi.tap30.passenger.domain.entity.originsuggestion.RideRequestLocationSuggestion
import taxi.tap30.passenger.domain.entity.originsuggestion.RideRequestLocationSuggestions

class GetSuggestedMapPinsUseCase(
    private val suggestionRepository: RideRequestSuggestionsRepository
) {

    fun execute(screenState: ScreenState): Flow<List<MapSuggestion>?> {
        return suggestionRepository.rideRequestLocationSuggestionsFlow.map { suggestions ->
            suggestions?.let { mapSuggestionsToPins(it, screenState) }
        }
    }

    private fun mapSuggestionsToPins(
        suggestions: RideRequestLocationSuggestions,
        screenState: ScreenState
    ): List<MapSuggestion> = buildList {
        // Pins appear in this order: personalized origin (origin screens only), personalized
        // destination (destination screens only), general origin (origin screens only), then
        // recent searches and favorites on every screen. Entries repeated across groups are kept.
        addAllSuggestions(suggestions.personalizedOriginSuggestion?.takeIf { screenState.isOrigin() })
        addAllSuggestions(suggestions.personalizedDestinationSuggestion?.takeIf { screenState.isDestination() })
        addAllSuggestions(suggestions.generalOriginSuggestion?.takeIf { screenState.isOrigin() })
        addAllSuggestions(suggestions.recentSearchHistory)
        addAllSuggestions(suggestions.favorites)
    }

    private fun MutableList<MapSuggestion>.addAllSuggestions(list: List<RideRequestLocationSuggestion>?) {
        // A null group adds nothing.
        list?.forEach { suggestion -> add(suggestion.toSuggestedMapPinsType()) }
    }
}
