/*
 * Maps each DTO item, in order, to a SearchItem, so an empty list gives an empty list.
 */
package app.search.dto

import app.search4.SearchItem

fun SearchResultDto.toSearchItems(): List<SearchItem> {
    return items.map { item ->
        item.toSearchItem()
    }
}
