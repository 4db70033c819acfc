/*
 * Converts favorite types between the API model, the UI model and the logging type, each through
 * an exhaustive when.
 */
package favorite

import app.bellaza.favorite.domain.ApiFavoriteType

/**
 * None of these has an else branch, so a new value of ApiFavoriteType or FavoriteTypeUiModel stops
 * compilation until every mapping here handles it.
 */
fun ApiFavoriteType.toFavoriteTypeUiModel(): FavoriteTypeUiModel = when (this) {
    ApiFavoriteType.Home -> FavoriteTypeUiModel.Home
    ApiFavoriteType.Work -> FavoriteTypeUiModel.Work
    ApiFavoriteType.Other -> FavoriteTypeUiModel.Other
}

fun FavoriteTypeUiModel.toFavoriteType(): ApiFavoriteType = when (this) {
    FavoriteTypeUiModel.Home -> ApiFavoriteType.Home
    FavoriteTypeUiModel.Work -> ApiFavoriteType.Work
    FavoriteTypeUiModel.Other -> ApiFavoriteType.Other
}

/**
 * The type as the action logs name it.
 */
fun ApiFavoriteType.toFavoriteTypeData(): FavoriteType = when (this) {
    ApiFavoriteType.Home -> FavoriteType.FAVORITE_TYPE_HOME
    ApiFavoriteType.Work -> FavoriteType.FAVORITE_TYPE_WORK
    ApiFavoriteType.Other -> FavoriteType.FAVORITE_TYPE_OTHER
}
