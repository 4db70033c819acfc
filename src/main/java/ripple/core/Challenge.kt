/*
 * Describes one challenge as a serializable Payload; only challengeId is required, and every other
 * field defaults to null.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Fixes the serialized name of this class, independent of its Kotlin package.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.Challenge")
public data class Challenge(
    public val challengeId: String,
    public val challengeTitle: String? = null,
    public val category: Category? = null,
    public val customProperties: JsonObject? = null,
) : Payload
