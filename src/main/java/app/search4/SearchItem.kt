/*
 * Holds one search result with a location, title, subtitle and an optional icon URL and POI id;
 * mock is a placeholder with empty text.
 */
package app.search4

import app.flags.LatLng as LatLng2

data class SearchItem(
    val iconUrl: String?,
    val location: LatLng2,
    val title: String,
    val subtitle: String,
    val poiUid: String?,
) {
    companion object {
        val mock = SearchItem(
            iconUrl = null,
            location = LatLng2.mock,
            title = "",
            subtitle = "",
            poiUid = null,
        )
    }
}
