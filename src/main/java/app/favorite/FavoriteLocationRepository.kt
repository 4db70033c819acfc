package app.favorite

import taxi.tap30.SmartLocation
import taxi.tap30.UpdatedSmartLocation

interface FavoriteLocationRepository {
    suspend fun addFavoriteLocation(smartLocation: SmartLocation): SmartLocation

    /**
     * Unlike the other members, this takes no continuation and returns nothing, so callers get no
     * result back.
     */
    fun favoriteSelected(id: Int)

    suspend fun getFavoriteLocations(): List<SmartLocation>

    suspend fun removeFavoriteLocation(id: Int)

    suspend fun updateFavorite(location: UpdatedSmartLocation)
}
