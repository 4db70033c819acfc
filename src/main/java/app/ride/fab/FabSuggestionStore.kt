package app.ride.fab

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.ui.fab.api.FabSuggestion

/*
 * Declares storage for the current FabSuggestion, exposed as an observable value, plus two ride
 * ids: the ride whose fab was shown and the ride that had a destination suggested.
 */
interface FabSuggestionStore {
    fun updateFabSuggestion(suggestion: FabSuggestion?)

    val fabFlow: StateFlow<FabSuggestion?>

    var shownFabRideId: String?

    var suggestedDestinationRideId: String?
}
