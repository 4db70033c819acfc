package app.favorite

import taxi.tap30.PeykSmartLocation

interface PeykFavoriteRepository {
    /**
     * Add and edit take the whole PeykSmartLocation, while removal takes only the int id.
     */
    suspend fun addPeykFavorite(favLocation: PeykSmartLocation): PeykSmartLocation

    suspend fun editPeykFavorite(location: PeykSmartLocation)

    suspend fun getPeykFavorites(): List<PeykSmartLocation>

    suspend fun removePeykFavorite(id: Int)
}
