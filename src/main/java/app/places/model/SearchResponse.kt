/*
 * Pairs the searched query text with the ordered result sections returned for it.
 */
package app.places.model

data class SearchResponse(
    val query: String,
    val sections: List<SearchSection>
)
