/*
 * Converts a search item DTO into SearchItem, copying each field directly except location, which
 * goes through toLatLng.
 */
package app.search.dto

import app.search4.SearchItem
import model.toLatLng

fun SearchItemDto.toSearchItem(): SearchItem {
    return SearchItem(
        iconUrl = iconUrl,
        location = location.toLatLng(),
        title = title,
        subtitle = subtitle,
        poiUid = poiUid,
    )
}
