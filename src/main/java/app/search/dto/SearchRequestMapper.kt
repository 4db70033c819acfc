/*
 * Maps a SearchRequest to its DTO, and a null location stays null instead of being converted.
 */
package app.search.dto

import app.search2.SearchRequest as SearchRequest2
import model.toLatLngDto

fun SearchRequest2.toSearchRequestDto(): SearchRequestDto {
    return SearchRequestDto(
        query = query,
        location = location?.toLatLngDto(),
    )
}
