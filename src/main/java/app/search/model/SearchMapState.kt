/*
 * Holds what the search map shows: result locations, the current query and favorites.
 */
package app.search.model

import kotlinx.collections.immutable.ImmutableList
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import taxi.tap30.Favorite

/**
 * A fresh state starts with results Loading, no query and favorites Idle.
 */
data class SearchMapState(
    val searchResultItemLocations: Resource<List<SearchResultItem>> = Loading,
    val searchQuery: String? = null,
    val favorites: Resource<ImmutableList<Favorite>?> = Idle
)
