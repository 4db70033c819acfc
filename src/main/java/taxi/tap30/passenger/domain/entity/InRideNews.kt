package taxi.tap30.passenger.domain.entity

/**
 * All fields are required non-null strings; URLs are not validated here.
 */
data class InRideNews(
    val title: String,
    val description: String,
    val imageUrl: String,
    val linkText: String,
    val linkUrl: String,
)
