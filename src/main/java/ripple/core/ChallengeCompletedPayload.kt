/*
 * Wraps a whole Challenge as a completion Payload; its own optional customProperties are separate
 * from the challenge's.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
@SerialName("cab.sollafen.ripple.core.ChallengeCompletedPayload")
public data class ChallengeCompletedPayload(
    public val challenge: Challenge,
    public val customProperties: JsonObject? = null,
) : Payload
