/*
 * Maps each favorite type one-to-one between the cache enum and the domain enum, in both
 * directions.
 */
package m5

import app.bellaza.favorite.domain.ApiFavoriteType

/**
 * This when has no else branch, so a new type fails to compile until it is mapped here.
 */
fun FavoriteTypeCacheDto.toFavoriteType() = when (this) {
    FavoriteTypeCacheDto.Home -> ApiFavoriteType.Home
    FavoriteTypeCacheDto.Work -> ApiFavoriteType.Work
    FavoriteTypeCacheDto.Other -> ApiFavoriteType.Other
}

fun ApiFavoriteType.toFavoriteTypeCacheDto() = when (this) {
    ApiFavoriteType.Home -> FavoriteTypeCacheDto.Home
    ApiFavoriteType.Work -> FavoriteTypeCacheDto.Work
    ApiFavoriteType.Other -> FavoriteTypeCacheDto.Other
}
