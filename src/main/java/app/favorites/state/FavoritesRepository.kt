/*
 * Keeps the current favorite SmartLocation list in memory and exposes it as a StateFlow that
 * starts as an empty list.
 */
package app.favorites.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.SmartLocation

class FavoritesRepository : account3.FavoritesRepository {

    private val favoritesFlow = MutableStateFlow(emptyList<SmartLocation>())

    override fun favorites(): StateFlow<List<SmartLocation>> =
        favoritesFlow

    override fun updateFavorites(items: List<SmartLocation>) {
        // Setting a list equal to the current one emits nothing new to collectors.
        favoritesFlow.value = items
    }
}
