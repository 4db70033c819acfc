/*
 * Converts favorites between the cache DTO and the domain model field by field, handing location
 * and type to their own mappers; the list form converts each element in order.
 */
package m5

import app.bellaza.favorite.domain.Favorite as Favorite2
import app.latlng.cache.toLatLng
import app.latlng.cache.toLatLngCacheDto

fun FavoriteCacheDto.toFavorite() = Favorite2(
    id = id,
    location = location.toLatLng(),
    title = title,
    address = address,
    type = type.toFavoriteType()
)

fun Favorite2.toFavoriteCacheDto() = FavoriteCacheDto(
    id = id,
    location = location.toLatLngCacheDto(),
    title = title,
    address = address,
    type = type.toFavoriteTypeCacheDto()
)

fun List<FavoriteCacheDto>.toFavorites() = map { it.toFavorite() }
