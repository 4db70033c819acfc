/*
 * Holds one news item's text, image and link; every field is nullable.
 */
package taxi.tap30.passenger.domain.entity

data class News(
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val linkText: String?,
    val linkUrl: String?
)
