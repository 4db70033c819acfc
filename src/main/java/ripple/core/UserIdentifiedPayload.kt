/*
 * Payload that ties events to a user id.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * traits may be null when only the id is sent.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.UserIdentifiedPayload")
data class UserIdentifiedPayload(
    val userId: String,
    val traits: UserTraits? = null,
) : Payload2
