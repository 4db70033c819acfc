package app.favorites.state

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.PeykSmartLocation

/**
 * Holds the user's delivery (peyk) favorite places in memory.
 */
interface FavoriteListDataStore {
    fun favoriteList(): StateFlow<List<PeykSmartLocation>>

    fun updateFavoriteList(favorites: List<PeykSmartLocation>)
}
