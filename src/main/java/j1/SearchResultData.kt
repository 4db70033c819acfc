/*
 * Serializable record of a search made within a trip, holding the query text and its result items.
 */
package j1

import kotlinx.serialization.Serializable

@Serializable
data class SearchResultData(
    val tripId: String,
    val searchQuery: String,
    val items: List<SearchResultItemData>,
) {
    companion object {
        /**
         * Empty placeholder value with no items.
         */
        val mock =
            SearchResultData(
                tripId = "",
                searchQuery = "",
                items = listOf(),
            )
    }
}
