/*
 * Serializable cache form of a favorite place, with its location held as a cached coordinate DTO
 * and its kind as a cached type.
 */
package m5

import app.latlng.cache.LatLngCacheDto
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteCacheDto(
    val id: Long,
    val location: LatLngCacheDto,
    val title: String,
    val address: String,
    val type: FavoriteTypeCacheDto
) {
    companion object {
        /**
         * Fixed sample instance with id 0, empty title and address, and Home type.
         */
        val mock = FavoriteCacheDto(
            id = 0,
            location = LatLngCacheDto.mock,
            title = "",
            address = "",
            type = FavoriteTypeCacheDto.Home
        )
    }
}
