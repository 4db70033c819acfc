/*
 * Loads favorite locations from FavoriteApi and orders them by the ids held in FavoriteOrderCache.
 * The cache is the only shared state: favoriteSelected writes to it, and getFavoriteLocations
 * reads its ordering on each call. Adding, removing and updating go straight to the API and leave
 * the cache unchanged.
 */
package app.favorite

import app.favorite.order.FavoriteOrderCache
import app.smartlocation.mapToSmartLocation
import app.smartlocation.mapToSmartLocationRequestDto
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.UpdatedSmartLocation
import taxi.tap30.api.FavoriteApi
import taxi.tap30.api.UpdateSmartLocationRequestDto

class FavoriteLocationRepositoryImpl(
        private val favoriteApi: FavoriteApi,
        private val favoriteLocationOrderCache: FavoriteOrderCache
) : FavoriteLocationRepository {

    /**
     * Each server location is mapped first and then filtered, so only entries whose type is
     * FAVORITE are returned, even though the endpoint returns every smart location.
     */
    private suspend fun getFavoriteLocationFromApi(): List<SmartLocation> {
        return favoriteApi.getSmartLocations().data.smartLocations
            .map { mapToSmartLocation(it) }
            .filter {
                it.type == SmartLocationType.FAVORITE
            }
    }

    override suspend fun addFavoriteLocation(smartLocation: SmartLocation): SmartLocation {
        val smartLocationDto = mapToSmartLocationRequestDto(smartLocation)
        // Only the new id is taken from the response; every other field is copied from the
        // argument. The iconId!! throws NullPointerException when the caller left iconId null,
        // after the server has already stored the location.
        return favoriteApi.addFavorite(addSmartLocationRequestDto = smartLocationDto).data.id
            .let { id ->
                SmartLocation(
                        id = id,
                        place = smartLocation.place,
                        title = smartLocation.title,
                        type = smartLocation.type,
                        iconId = smartLocation.iconId!!
                )
            }

    }

    override fun favoriteSelected(id: Int) {
        favoriteLocationOrderCache.favoriteSelected(id)
    }

    override suspend fun getFavoriteLocations(): List<SmartLocation> {
        val knownLocations = getFavoriteLocationFromApi().toMutableList()
        val ordering = favoriteLocationOrderCache.getFavoriteOrdering()
        val ordered = mutableListOf<SmartLocation>()
        // Cached order comes first, the remaining locations keep the API order.
        ordering.forEach { id ->
            val mappedId = id.toInt()
            // Example: the API returns ids [1, 2, 3] and the ordering is ["3", "9", "1"]; the
            // result is [3, 1, 2], and 9 is skipped because no location has that id.
            val index = knownLocations.indexOfFirst { it.id == mappedId }
            if (index >= 0) {
                // removeAt means a repeated id in the ordering is added only once.
                ordered.add(knownLocations.removeAt(index))
            }
        }
        ordered.addAll(knownLocations)
        return ordered
    }

    override suspend fun removeFavoriteLocation(id: Int) {
        favoriteApi.removeFavorite(id = id)
    }

    override suspend fun updateFavorite(location: UpdatedSmartLocation) {
        // The API takes the id as a string.
        favoriteApi.updateFavorite(
                id = "${location.id}",
                updateSmartLocationRequestDto = UpdateSmartLocationRequestDto(location)
        )
    }

}
