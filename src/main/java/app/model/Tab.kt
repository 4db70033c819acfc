/*
 * Tab holding a venture, a title and a list of filter options.
 */
package app.model

data class Tab(
    val venture: String,
    val title: String,
    val filters: List<FilterOption>
)
