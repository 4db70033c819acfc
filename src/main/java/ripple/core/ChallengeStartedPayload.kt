/*
 * Wraps a whole Challenge as a start Payload; its own optional customProperties are separate from
 * the challenge's.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
@SerialName("cab.sollafen.ripple.core.ChallengeStartedPayload")
public data class ChallengeStartedPayload(
    public val challenge: Challenge,
    public val customProperties: JsonObject? = null,
) : Payload
