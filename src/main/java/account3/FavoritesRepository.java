/*
 * Holds saved locations as an observable state flow and replaces them with a whole new list.
 */
package account3;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

import taxi.tap30.SmartLocation;

public interface FavoritesRepository {
    StateFlow<List<SmartLocation>> favorites();

    void updateFavorites(List<SmartLocation> list);
}
