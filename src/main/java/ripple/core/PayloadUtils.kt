/*
 * Shared helpers that encode Payload2 values into JSON objects through one Json instance, and
 * check whether an event's name matches a predefined event's wire name.
 */
package ripple.core

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

internal const val PREDEFINED_SCHEMA_VERSION = "1"

/**
 * Properties still equal to their defaults, such as a null customProperties, are omitted from the
 * output.
 */
@PublishedApi
internal val json = Json { encodeDefaults = false }

/**
 * Scans every PredefinedEvent entry, and an exact, case-sensitive name match returns true.
 */
internal fun isPredefinedEvent(event: Event): Boolean =
    PredefinedEvent.entries.any { it.wireName == event.name }

/**
 * The reified T selects the serializer for the static type, and any encoding that is not an object
 * throws IllegalArgumentException.
 */
internal inline fun <reified T : Payload2> T.toJsonPayload(): JsonObject {
    val elem = json.encodeToJsonElement(serializer<T>(), this)
    require(elem is JsonObject) { "Payload ${T::class.simpleName} must encode to a JSON object." }
    return elem
}
