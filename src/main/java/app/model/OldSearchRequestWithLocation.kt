package app.model

/**
 * Request for old search API with location
 */
data class OldSearchRequestWithLocation(
    val query: String,
    val userLat: Double,
    val userLng: Double,
    val category: String? = null,
    val size: Int = 20,
    val page: Int = 0
)
