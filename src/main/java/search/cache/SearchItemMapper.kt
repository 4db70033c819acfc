/*
 * Converts search results to and from their cache form, copying each field unchanged.
 */
package search.cache

import app.latlng.cache.toLatLng
import app.latlng.cache.toLatLngCacheDto
import app.search4.SearchItem

fun SearchItemCacheDto.toSearchItem(): SearchItem =
    SearchItem(
        null,
        location = this.location?.toLatLng() ?: throw Exception("Location Is Null!"),
        title = this.title,
        subtitle = this.subtitle,
        poiUid = this.poiUid,
    )

fun SearchItem.toSearchItemCacheDto(): SearchItemCacheDto = SearchItemCacheDto(
    location = this.location.toLatLngCacheDto(),
    title = this.title,
    subtitle = this.subtitle,
    poiUid = this.poiUid,
)
