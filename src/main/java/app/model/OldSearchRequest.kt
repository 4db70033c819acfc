package app.model

/**
 * Request for old search API
 */
data class OldSearchRequest(
    val query: String,
    val category: String? = null,
    val size: Int = 20,
    val page: Int = 0,
    val locationEnabled: Boolean = false // Whether to include user location
)
