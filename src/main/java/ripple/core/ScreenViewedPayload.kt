/*
 * Payload for a screen view, identified by its screen name.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * screenClass is optional, so a screen reported only by name still encodes.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.ScreenViewedPayload")
data class ScreenViewedPayload(
    val screenName: String,
    val screenClass: String? = null,
    val customProperties: JsonObject? = null,
) : Payload2
