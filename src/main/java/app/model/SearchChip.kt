/*
 * Holds a search query chip with an optional icon link.
 */
package app.model

data class SearchChip(
    val query: String,
    val iconUrl: String?,
)
