package app.subscription

/**
 * A place of a price lock (origin or destination). title is the saved name when there is one;
 * localAddress is filled in later by reverse geocoding and stays null until then.
 */
data class Location(
    val latitude: Double,
    val longitude: Double,
    val title: String?,
    val shortAddress: String,
    val localAddress: String? = null,
)
