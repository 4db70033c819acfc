/*
 * Maps a search item to SearchResultItemData, renaming subtitle to description and converting its
 * location for analytics.
 */
package j1

import app.analytics9.toAnalyticsLocation
import app.search4.SearchItem

fun SearchItem.toSearchResultItemData(): SearchResultItemData =
    SearchResultItemData(
        title = title,
        description = subtitle,
        location = location.toAnalyticsLocation(),
        poiUid = poiUid,
    )
