/*
 * Checks that FavoriteLocationRepositoryImpl orders favorites by the cached ordering of ids. An id
 * in the ordering that the API no longer returns is skipped, and favorites missing from the
 * ordering follow the ordered ones.
 */
package app.favorite

import app.favorite.order.FavoriteOrderCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import taxi.tap30.api.AddSmartLocationRequestDto
import taxi.tap30.api.AddSmartLocationResponseDto
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.FavoriteApi
import taxi.tap30.api.PlaceDto
import taxi.tap30.api.SmartLocationDto
import taxi.tap30.api.SmartLocationResponseDto
import taxi.tap30.api.SmartLocationTypeDto
import taxi.tap30.api.UpdateSmartLocationRequestDto
import taxi.tap30.api.VoidDto
import taxi.tap30.passenger.domain.entity.Coordinates

class FavoriteLocationRepositoryImplTest {

    /**
     * Builds a FAVORITE smart location whose id is the only part that changes.
     */
    private fun favorite(id: Int) =
        SmartLocationDto(id, PlaceDto("Street $id", "St. $id", Coordinates(35.7, 51.4)), "Place $id", SmartLocationTypeDto.FAVORITE, 1)

    @Test
    fun aRemovedFavoriteInTheCachedOrderIsSkipped() {
        val api = object : FavoriteApi {
            override suspend fun getSmartLocations() = ApiResponse("OK", SmartLocationResponseDto(listOf(favorite(1), favorite(2))))
            // Only getSmartLocations is expected to be called; the other API methods fail with
            // "not used".
            override suspend fun updateFavorite(id: String, updateSmartLocationRequestDto: UpdateSmartLocationRequestDto): ApiResponse<AddSmartLocationResponseDto> = error("not used")
            override suspend fun addFavorite(addSmartLocationRequestDto: AddSmartLocationRequestDto): ApiResponse<AddSmartLocationResponseDto> = error("not used")
            override suspend fun removeFavorite(id: Int): VoidDto = error("not used")
        }
        val order = object : FavoriteOrderCache {
            override fun favoriteSelected(index: Int) = Unit
            // The cached order lists 2 and then 3, but the API returns only 1 and 2.
            override fun getFavoriteOrdering() = listOf(2, 3)
        }

        val favorites = runBlocking { FavoriteLocationRepositoryImpl(api, order).getFavoriteLocations() }

        // Id 2 comes first because of the ordering, id 3 is dropped because it was removed, and id
        // 1 is placed after.
        assertEquals(listOf(2, 1), favorites.map { it.id })
    }
}
