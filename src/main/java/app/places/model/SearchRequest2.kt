/*
 * Search parameters with paging defaults of 20 items on page 0; toString prints the name
 * SearchRequest.
 */
package app.places.model

data class SearchRequest2(
    val query: String,
    val category: String? = null,
    val size: Int = 20,
    val page: Int = 0,
    val locationEnabled: Boolean = false,
) {
    override fun toString(): String =
        "SearchRequest(query=$query, category=$category, size=$size, page=$page, locationEnabled=$locationEnabled)"
}
