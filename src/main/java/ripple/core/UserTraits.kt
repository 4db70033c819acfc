package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * What is known of the identified user; every field is optional, so UserTraits() clears them.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.UserTraits")
data class UserTraits(
    val fullName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val customProperties: JsonObject? = null,
)

/** The traits type a tracker identifies users with. */
typealias TrackerTraits = UserTraits

/** The custom-event payload type a tracker sends (custom events carry their properties as JSON). */
typealias TrackerPayload = JsonObject
