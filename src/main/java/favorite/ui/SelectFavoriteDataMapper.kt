package favorite.ui

import app.analytics9.toAnalyticsLocation
import favorite.SelectFavoriteData
import favorite.toFavoriteType
import favorite.toFavoriteTypeData
import favoriteui.FavoriteUiModel

/**
 * The picked favorite as the select-favorite action log records it, for the given trip.
 */
fun FavoriteUiModel.toSelectFavoriteData(tripId: String): SelectFavoriteData =
    SelectFavoriteData(
        tripId = tripId,
        id = id,
        location = location.toAnalyticsLocation(),
        title = title,
        address = address,
        type = type.toFavoriteType().toFavoriteTypeData(),
    )
