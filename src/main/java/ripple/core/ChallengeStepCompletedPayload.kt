/*
 * Serializable payload naming a challenge and one of its steps, with an optional JSON object of
 * extra properties that defaults to null.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * This serial name, not the Kotlin class name, identifies the type when serialized.
 */
@Serializable
@SerialName("com.example.ripple.core.ChallengeStepCompletedPayload")
public data class ChallengeStepCompletedPayload(
    val challenge: Challenge,
    val step: String,
    val customProperties: JsonObject? = null,
) : Payload2
