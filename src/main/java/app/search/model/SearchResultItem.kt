/*
 * Holds one search hit for display; distance defaults to empty, POI feedback to off, and the POI
 * uid to null.
 */
package app.search.model

import search.mapper.SearchId
import taxi.tap30.api.CoordinatesDto

data class SearchResultItem(
    val id: SearchId,
    val type: String,
    val iconUrl: String,
    val location: CoordinatesDto,
    val title: String,
    val subtitle: String,
    val distance: String = "",
    val entrances: List<SearchEntrance>?,
    val requiresPoiFeedback: Boolean = false,
    val poiUid: String? = null,
)
