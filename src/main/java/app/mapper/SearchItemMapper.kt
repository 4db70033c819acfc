/*
 * Maps a search suggestion to a SearchItem and throws a plain Exception when the suggestion has no
 * location.
 */
package app.mapper

import app.search4.SearchItem
import mivivan.v1.SearchResponse

fun SearchResponse.SearchSuggestion.toSearchItem(): SearchItem = SearchItem(
    iconUrl = icon_url,
    location = location?.toLatLng() ?: throw Exception("Location Is Null!"),
    title = title,
    subtitle = subtitle,
    poiUid = poi_uid
)
