/*
 * Writes lists of string-keyed maps as JSON arrays of objects through a Moshi JsonWriter,
 * recursing into nested maps. Each writer emits its own brackets. Other helpers hash strings to
 * uppercase hex, compute a non-negative modulus and strip null entries from nested maps.
 */
package ir.dorravo.utils

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import ir.dorravo.internal.log.Mlog
import ir.dorravo.utils.common.Time

import java.security.MessageDigest

/**
 * Kotlin's toByteArray uses UTF-8, so the digest covers the UTF-8 bytes; an unknown algorithm name
 * makes getInstance throw.
 */
internal fun String.hashStringWithAlgorithm(algorithm: String): String {
    val bytes = MessageDigest
        .getInstance(algorithm)
        .digest(toByteArray())
    return bytes.toHex()
}

/**
 * Each byte becomes two uppercase hex digits, so a 32-byte SHA-256 digest yields 64 characters.
 */
private fun ByteArray.toHex(): String =
    joinToString("") { "%02X".format(it) }

internal fun listWriter(
    moshi: Moshi,
    writer: JsonWriter,
    data: List<Map<String, Any?>>
) {
    writer.beginArray()
    data.forEach {
        mapWriter(moshi, writer, it)
    }
    writer.endArray()
}

internal fun mapWriter(
    moshi: Moshi,
    writer: JsonWriter,
    data: Map<String, Any?>,
) {
    writer.beginObject()
    // Null and unsupported values write neither name nor value, so the key is missing from the
    // object rather than written as null.
    data.forEach { (key, value) ->
        // if value is null, skip writing it altogether
        if (value == null) {
            return@forEach
        }
        if (value !is String
            && value !is Boolean && value !is Number
            && value !is Long && value !is Double
            && value !is Time && value !is Map<*,*>) {
            // An unsupported value, such as a List, is logged by its key and dropped, and writing
            // continues with the next entry.
            Mlog.error(
                "Utils", "Unhandled json type found in serializing", "key" to key
            )
        } else {
            when (value) {
                is Map<*, *> ->  {
                    writer.name(key)
                    mapWriter(moshi, writer, value as Map<String, Any?>)
                }
                is String -> {
                    writer.name(key)
                    writer.value(value)
                }

                is Boolean -> {
                    writer.name(key)
                    writer.value(value)
                }

                is Number -> {
                    writer.name(key)
                    writer.value(value)
                }

                is Long -> {
                    writer.name(key)
                    writer.value(value)
                }

                is Double -> {
                    writer.name(key)
                    writer.value(value)
                }

                is Time -> {
                    writer.name(key)
                    // The Time value is written as the number that toMillis returns.
                    writer.value(value.toMillis())
                }
            }
        }
    }
    writer.endObject()
}

internal fun String.sha256(): String {
    return hashStringWithAlgorithm("SHA-256")
}

/**
 * Plain % keeps the sign of x, so adding y and taking % again moves a negative remainder into
 * range for positive y: mod(-7, 3) gives -7 % 3 = -1, then (-1 + 3) % 3 = 2.
 */
internal fun mod(x: Long, y: Int): Int {
    val mod = x % y
    return ((mod + y) % y).toInt()
}

/**
 * Builds a new map and leaves the input unchanged. Nested maps are cleaned recursively and kept
 * even if they become empty.
 */
internal fun removeNullValues(map: Map<String, Any?>): Map<String, Any?> {
    val _map = mutableMapOf<String, Any?>()
    map.forEach { (key, value) ->
        if (value is Map<*, *>) {
            _map[key] = removeNullValues(value as Map<String, Any?>)
        } else if (value != null) {
            _map[key] = value
        }
    }
    return _map
}
