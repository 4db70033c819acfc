/*
 * Writes maps and lists of maps to a Moshi JsonWriter, alongside reflection, modulo and
 * null-stripping helpers. writeMap emits one JSON object and recurses into nested maps; writeList
 * wraps writeMap calls in a JSON array. Null values are skipped, and values of unsupported types
 * are logged and left out.
 */
package ir.dorravo.device

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.internal.log.Mlog
import ir.dorravo.utils.common.Time

object JsonUtils {
    /**
     * Reads a public static field by reflection; throws if the class or field cannot be found.
     */
    fun getStaticFieldValue(className: String, fieldName: String): Any? = Class.forName(className).getField(fieldName).get(null)

    fun writeMap(moshi: Moshi, writer: JsonWriter, data: Map<String, Any?>) {
        with(writer) {
            beginObject()
            data.forEach { (key, value) ->
                if (value == null) {
                    // don't serialize
                } else if (
                    value is String ||
                    value is Boolean ||
                    value is Number ||
                    value is Long ||
                    value is Double ||
                    value is Time ||
                    value is Map<*, *>
                ) {
                    if (value is Map<*, *>) {
                        name(key)
                        // Nested maps become nested objects; the unchecked cast treats their keys
                        // as strings.
                        writeMap(moshi, this, value as Map<String, Any?>)
                    } else {
                        name(key)
                        // A Time value is written as its toMillis() result.
                        when (value) {
                            is String -> value(value)
                            is Boolean -> value(value)
                            is Number -> value(value)
                            is Long -> value(value)
                            is Double -> value(value)
                            is Time -> value(value.toMillis())
                            else -> { }
                        }
                    }
                } else {
                    // The key is omitted from output; only its name and the value's class are
                    // logged.
                    Mlog.error(
                        "Utils", "Unhandled json type found in serializing",
                        "key" to key,
                        "type" to value.javaClass.canonicalName
                    )
                }
            }
            endObject()
        }
    }

    fun writeList(moshi: Moshi, writer: JsonWriter, data: List<Map<String, Any?>>) {
        with(writer) {
            beginArray()
            data.forEach {
                writeMap(moshi, writer, it)
            }
            endArray()
        }
    }

    /**
     * For positive i the result is always in 0 to i-1: floorMod(-7, 3) gives (-1 + 3) % 3 = 2.
     */
    fun floorMod(l: Long, i: Int) = ((l % i + i) % i).toInt()

    /**
     * Builds a new map without null entries, recursing into nested maps; a nested map is kept even
     * when it ends up empty.
     */
    fun stripNullValues(map: Map<String, Any?>): Map<String, Any> {
        val strippedMap = mutableMapOf<String, Any>()
        map.forEach { (key, value) ->
            if (value is Map<*, *>) {
                strippedMap[key] = stripNullValues(value as Map<String, Any?>)
            } else if (value != null) {
                strippedMap[key] = value
            }
        }
        return strippedMap
    }
}
