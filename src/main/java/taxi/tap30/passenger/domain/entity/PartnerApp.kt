/*
 * Describes a partner app by its id, title, image URL and ctaLink, all non-null strings.
 */
package taxi.tap30.passenger.domain.entity

data class PartnerApp(
    val id: String,
    val title: String,
    val imageUrl: String,
    val ctaLink: String
)
