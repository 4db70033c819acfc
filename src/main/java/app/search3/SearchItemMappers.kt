/*
 * Maps search data between SearchItem, the UI model and selection data. Subtitle and description
 * carry the same value under different names. The icon goes through the icon mappers, so a null
 * URL comes back as Recent.
 */
package app.search3

import app.search4.SearchItem
import j1.SelectSearchItemData
import app.analytics9.toAnalyticsLocation

fun SearchItemUiModel.toSearchItem(): SearchItem {
    val iconUrl = iconUiModel.toSearchItemIconUrl()

    return SearchItem(
        iconUrl = iconUrl,
        location = location,
        title = title,
        subtitle = description,
        poiUid = poiUid,
    )
}

fun SearchItem.toSearchItemUiModel(): SearchItemUiModel =
    SearchItemUiModel(
        title = title,
        description = subtitle,
        location = location,
        iconUiModel = toSearchIconUiModel(),
        poiUid = poiUid
    )

/**
 * tripId comes first, and the other arguments follow the constructor's positional order. Location
 * is converted for analytics.
 */
fun SearchItemUiModel.toSelectSearchItemData(tripId: String): SelectSearchItemData =
    SelectSearchItemData(
        tripId,
        title,
        description,
        location.toAnalyticsLocation(),
        poiUid
    )
