/*
 * Keeps the current FAB suggestion in memory as a StateFlow. It also stores two ride ids, the ride
 * whose FAB was shown and the suggested-destination ride, in string preferences, so they outlive
 * this instance.
 */
package ride.fab

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import taxi.tap30.passenger.data.preferences.stringPref
import taxi.tap30.passenger.ui.fab.api.FabSuggestion
import app.ride.fab.FabSuggestionStore

class RideFabSuggestionStore : FabSuggestionStore {
    private val suggestionState = MutableStateFlow<FabSuggestion?>(null)
    override val fabFlow: StateFlow<FabSuggestion?> = suggestionState.asStateFlow()

    override fun updateFabSuggestion(suggestion: FabSuggestion?) {
        // Replaces the value outright; a StateFlow skips emitting when the new suggestion equals
        // the current one.
        suggestionState.update { suggestion }
    }

    /**
     * Once stored, an id is overwritten by the next one.
     */
    override var shownFabRideId: String?
        get() = _shownFabRideId
        set(rideId) {
            _shownFabRideId = rideId
        }

    /**
     * Reads and writes go straight to the preference-backed field below, with no caching here.
     */
    override var suggestedDestinationRideId: String?
        get() = _suggestedDestinationRideId
        set(rideId) {
            _suggestedDestinationRideId = rideId
        }

    // Ride ids persisted through string preferences
    private var _suggestedDestinationRideId: String? by stringPref("SuggestedDestinationToAddFavoriteRideId", null)
    private var _shownFabRideId: String? by stringPref("ShownGallaRoFabRideId", null)
}
