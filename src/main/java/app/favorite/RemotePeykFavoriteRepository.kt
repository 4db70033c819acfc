/*
 * Forwards add, edit, list and remove calls for PeykSmartLocation to PeykFavoriteApi, converting
 * through the mapper functions in both directions. Nothing is cached, filtered or reordered. Each
 * call only passes the mapped data through to the API.
 */
package app.favorite

import favorite.mapper.PeykFavoriteApi
import favorite.mapper.mapToPeykFav
import favorite.mapper.mapToPeykSmartLocationRequestDto
import taxi.tap30.PeykSmartLocation

class RemotePeykFavoriteRepository(private val peykFavoriteApi: PeykFavoriteApi) :
        PeykFavoriteRepository {
    override suspend fun addPeykFavorite(favLocation: PeykSmartLocation): PeykSmartLocation {
        // The returned location takes smartLocationId from the response as its id, and every other
        // field from favLocation, so it shows what was sent rather than what the server stored.
        return peykFavoriteApi.addPeykFavorite(mapToPeykSmartLocationRequestDto(favLocation))
            .data.smartLocationId.let {
                PeykSmartLocation(
                        id = it,
                        title = favLocation.title,
                        place = favLocation.place,
                        iconId = favLocation.iconId,
                        fullName = favLocation.fullName,
                        houseNumber = favLocation.houseNumber,
                        houseUnit = favLocation.houseUnit,
                        phoneNumber = favLocation.phoneNumber
                )
            }
    }

    override suspend fun editPeykFavorite(location: PeykSmartLocation) {
        // location.id chooses which server entry is replaced, so it must be an id the server
        // returned.
        peykFavoriteApi.editPeykFavorite(location.id, mapToPeykSmartLocationRequestDto(location))
    }

    override suspend fun getPeykFavorites(): List<PeykSmartLocation> {
        // Every entry in the response is mapped, with no filtering by type.
        return peykFavoriteApi.getPeykFavorites().data.smartLocations.map {
            mapToPeykFav(it)
        }
    }

    override suspend fun removePeykFavorite(id: Int) {
        peykFavoriteApi.removePeykFavorite(id)
    }
}
