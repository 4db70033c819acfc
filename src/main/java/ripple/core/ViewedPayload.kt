/*
 * Serializable Payload2 variant that records a view of an element. Only elementId is required, and
 * type, title and customProperties default to null when absent.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The SerialName sets the serialized type name, so it stays the same if the Kotlin class is
 * renamed.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.ViewedPayload")
data class ViewedPayload(
    /** Element ID */
    val elementId: String,
    /** Element type */
    val elementType: String? = null,
    /** Element title */
    val elementTitle: String? = null,
    /** Custom key-value properties */
    val customProperties: JsonObject? = null
) : Payload2
