/*
 * Exposes the favorite type extension conversions as plain functions on one object.
 */
package favoriteui

import app.bellaza.favorite.domain.ApiFavoriteType
import favorite.FavoriteType
import favorite.FavoriteTypeUiModel
import favorite.toFavoriteType
import favorite.toFavoriteTypeData

object FavoriteTypeMapper {
    fun toFavoriteType(type: FavoriteTypeUiModel): ApiFavoriteType = type.toFavoriteType()

    /**
     * Goes through the API type first, then to the data type.
     */
    fun toFavoriteTypeData(type: FavoriteTypeUiModel): FavoriteType = type.toFavoriteType().toFavoriteTypeData()
}
