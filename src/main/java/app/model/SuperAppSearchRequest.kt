/*
 * Search query scoped to one venture; defaults are page 0, size 20, no filters, no coordinates.
 */
package app.model

data class SuperAppSearchRequest(
    val query: String,
    val venture: String,
    val filters: List<String> = emptyList(),
    val page: Int = 0,
    val size: Int = 20,
    val userLat: Double? = null,
    val userLng: Double? = null
)
