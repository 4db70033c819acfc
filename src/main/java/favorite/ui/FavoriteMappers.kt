/*
 * Maps an API favorite type to a button model that is selected only when selectedName equals the
 * type's name, so a null selectedName selects nothing.
 */
package favorite.ui

import app.bellaza.favorite.domain.ApiFavoriteType
import favorite.toFavoriteTypeUiModel

fun ApiFavoriteType.toFavoriteTypeButtonUiModel(selectedName: String?): FavoriteTypeButtonUiModel {
    return FavoriteTypeButtonUiModel(
        this.toFavoriteTypeUiModel(),
        selectedName == this.name
    )
}
