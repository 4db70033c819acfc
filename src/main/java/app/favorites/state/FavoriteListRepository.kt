/*
 * Keeps the current favorite PeykSmartLocation list in memory and exposes it as a StateFlow that
 * starts empty.
 */
package app.favorites.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.PeykSmartLocation

class FavoriteListRepository : FavoriteListDataStore {

    private val favoriteListFlow = MutableStateFlow(emptyList<PeykSmartLocation>())

    override fun favoriteList(): StateFlow<List<PeykSmartLocation>> = favoriteListFlow

    override fun updateFavoriteList(favorites: List<PeykSmartLocation>) {
        // StateFlow skips the update for collectors when the new list equals the current one.
        favoriteListFlow.value = favorites
    }
}
