package app.search.model

import app.collections.ImmutableList
import resource.Idle
import resource.Loading
import resource.Resource
import taxi.tap30.Favorite

/**
 * Result locations start Loading but favorites start Idle; a loaded favorites list may be null.
 */
data class SearchMapState(
    val searchResultItemLocations: Resource<List<SearchResultItem>> = Loading,
    val searchQuery: String? = null,
    val favorites: Resource<ImmutableList<Favorite>?> = Idle
)
