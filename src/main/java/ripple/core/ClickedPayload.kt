/*
 * Event payload for a click on an element, identified by elementId.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Nullable fields default to null, so JSON without them still decodes.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.ClickedPayload")
data class ClickedPayload(
    val elementId: String,
    val elementType: String? = null,
    val elementTitle: String? = null,
    val customProperties: JsonObject? = null,
) : EventPayload
