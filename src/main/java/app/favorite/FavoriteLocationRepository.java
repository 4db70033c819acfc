/*
 * Storage for favorite locations: add, list, update, remove by integer id, and a plain callback
 * when a favorite is chosen. Methods taking a Continuation are Kotlin suspend functions, and their
 * Object return holds the result or a suspension marker.
 */
package app.favorite;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import taxi.tap30.SmartLocation;
import taxi.tap30.UpdatedSmartLocation;

public interface FavoriteLocationRepository {
    Object addFavoriteLocation(SmartLocation smartLocation, Continuation<? super SmartLocation> continuation);

    void favoriteSelected(int favoriteId);

    Object getFavoriteLocations(Continuation<? super List<SmartLocation>> continuation);

    Object removeFavoriteLocation(int favoriteId, Continuation<? super Unit> continuation);

    Object updateFavorite(UpdatedSmartLocation smartLocation, Continuation<? super Unit> continuation);
}
