/*
 * Small helpers that shape analytics parameters: a layout label from a Boolean, JSON objects for
 * cab trips and list positions, and a rename of one element type.
 */
package app.analytics6

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

fun layoutVariant(isNewLayout: Boolean): String = if (isNewLayout) "new_layout" else "old_layout"

fun buildCabParams(
    originLat: Double,
    originLng: Double,
    destinationLat: Double,
    destinationLng: Double,
): JsonObject {
    return buildJsonObject {
        // The provider is fixed to "CAB" here, while buildPositionParams takes it from the caller.
        put("provider", "CAB")
        put("originLat", originLat)
        put("originLng", originLng)
        put("destinationLat", destinationLat)
        put("destinationLng", destinationLng)
    }
}

fun normalizeElementType(elementType: String): String {
    // Only the exact, case-sensitive value "item" becomes "product"; every other type passes
    // through unchanged.
    return if (elementType == "item") "product" else elementType
}

fun buildPositionParams(
    provider: String,
    position: Int
): JsonObject {
    return buildJsonObject {
        put("provider", provider)
        put("position", position)
    }
}
