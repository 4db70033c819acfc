package app.deliverto

import kotlin.Unit

import app.places.model.PromotionsDeliverToSuggestions
import app.places.model.UserLocationState

import taxi.tap30.passenger.domain.entity.Coordinates

import kotlinx.coroutines.flow.StateFlow

/**
 * A store interface for managing the user's "deliver to" location state and suggestions.
 * This interface provides methods to retrieve and update the user's selected location, fetch delivery
 * suggestions, update the "deliver to" suggestion, and select a deliver-to suggestion.
 */
interface DeliverToLocationStore {
    /**
     * The user's currently selected location state.
     */
    val selectedLocation: StateFlow<UserLocationState>

    /**
     * Plain call, unlike updateDeliverToSuggestion, which suspends.
     */
    fun updateSelectedLocation(coordinates: Coordinates?)

    /**
     * The suggestions for "deliver to" locations.
     */
    val deliverToSuggestions: StateFlow<PromotionsDeliverToSuggestions?>

    /**
     * Kotlin suspend function: returns the result or the coroutine suspension marker, and
     * completes with Unit through the continuation.
     */
    suspend fun updateDeliverToSuggestion(coordinates: Coordinates?)

    /**
     * The suggestion is picked by its id string only.
     */
    fun selectDeliverToSuggestion(suggestionId: String)
}
