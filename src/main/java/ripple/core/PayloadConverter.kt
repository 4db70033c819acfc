/*
 * Converts plain Kotlin values to kotlinx JSON trees and back. toJsonElement walks maps, iterables
 * and arrays recursively and turns unknown types into their toString text. toPayloadValue rebuilds
 * maps, lists and Boolean, Double, Long or String values, and drops JSON nulls from objects and
 * arrays. The extension functions and PayloadConverter only delegate to these two.
 */
package ripple.core

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

fun toJsonElement(o: Any?): JsonElement {
    return when (o) {
        null -> JsonNull
        is JsonElement -> o
        is String -> JsonPrimitive(o)
        is Number -> JsonPrimitive(o)
        is Boolean -> JsonPrimitive(o)
        is Map<*, *> -> JsonObject(
            o.entries.mapNotNull { (k, v) ->
                k?.toString()?.let { it to toJsonElement(v) }
            }.toMap()
        )
        is Iterable<*> -> JsonArray(o.map(::toJsonElement))
        is Array<*> -> JsonArray(o.map(::toJsonElement))
        else -> JsonPrimitive(o.toString())
    }
}

fun toPayloadValue(l: JsonElement): Any? {
    return when(l){
        is JsonObject -> l.toPayloadMap()
        is JsonArray -> l.mapNotNull { if (it is JsonNull) null else toPayloadValue(it) }
        is JsonPrimitive -> {
            val c = l.content
            // Non-string primitives become Boolean, Double or Long; anything else stays as text
            if (l.isString) c
            else if (c == "true" || c == "false") c.toBoolean()
            else if (c.contains('.') || c.contains('e', ignoreCase = true)) c.toDouble()
            else c.toLongOrNull() ?: c
        }
    }
}

fun Map<String, Any?>.toJsonObject(): JsonObject {
    // Null values are kept as JsonNull here, while toPayloadMap drops them on the way back.
    return JsonObject(mapValues { toJsonElement(it.value) })
}

fun JsonObject.toPayloadMap(): Map<String, Any?> {
    return entries.mapNotNull { (k, v) ->
        if (v is JsonNull) null
        else k to toPayloadValue(v)
    }.toMap()
}

/**
 * Entry point of the conversions above for callers that name the converter.
 */
object PayloadConverter {
    fun toJsonObject(map: Map<String, Any?>): JsonObject = map.toJsonObject()

    fun toPayloadMap(json: JsonObject): Map<String, Any?> = json.toPayloadMap()
}
