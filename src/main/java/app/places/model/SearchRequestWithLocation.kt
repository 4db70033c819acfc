package app.places.model

// Search request with the user's location and page (pagination)
data class SearchRequestWithLocation(
    val query: String,
    val userLat: Double,      // User's current latitude
    val userLng: Double,      // User's current longitude
    val category: String? = null,
    val size: Int = 20,
    val page: Int = 0
)
