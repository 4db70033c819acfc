/*
 * One notification entry, made of key, title, description and image URL strings.
 */
package taxi.tap30.passenger.domain.entity.numbermask

data class RideCommunicationNotification(
    val key: String,
    val title: String,
    val description: String,
    val imageUrl: String,
)
