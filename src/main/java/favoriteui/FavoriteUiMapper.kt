/*
 * Builds the list's UI model from a domain favorite, copying each field and converting only the
 * type.
 */
package favoriteui

import app.bellaza.favorite.domain.Favorite
import favorite.toFavoriteTypeUiModel

object FavoriteUiMapper {
    fun toFavoriteUiModel(favorite: Favorite): FavoriteUiModel = FavoriteUiModel(
        id = favorite.id,
        location = favorite.location,
        title = favorite.title,
        address = favorite.address,
        type = favorite.type.toFavoriteTypeUiModel(),
    )
}
