package app.deliverto;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.places.model.PromotionsDeliverToSuggestions;
import app.places.model.UserLocationState;

import taxi.tap30.passenger.domain.entity.Coordinates;

import kotlinx.coroutines.flow.StateFlow;

/**
 * A store interface for managing the user's "deliver to" location state and suggestions.
 * This interface provides methods to retrieve and update the user's selected location, fetch delivery
 * suggestions, update the "deliver to" suggestion, and select a deliver-to suggestion.
 */
public interface DeliverToLocationStore {

    /**
     * The user's currently selected location state.
     */
    StateFlow<UserLocationState> getSelectedLocation();
    /**
     * Plain call, unlike updateDeliverToSuggestion, which suspends.
     */
    void updateSelectedLocation(Coordinates location);

    /**
     * The suggestions for "deliver to" locations.
     */
    StateFlow<PromotionsDeliverToSuggestions> getDeliverToSuggestions();
    /**
     * Kotlin suspend function: returns the result or the coroutine suspension marker, and
     * completes with Unit through the continuation.
     */
    Object updateDeliverToSuggestion(Coordinates coordinates, Continuation<? super Unit> continuation);
    /**
     * The suggestion is picked by its id string only.
     */
    void selectDeliverToSuggestion(String id);
}
