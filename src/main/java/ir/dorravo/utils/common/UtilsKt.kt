/*
 * Shared helpers: parsing a JSON object into a string map with Moshi, locale-fixed lowercasing,
 * colon-separated hex output, running a block while logging its exceptions, and reading a query
 * parameter by regex.
 */
@file:JvmName("UtilsKt")

package ir.dorravo.utils.common

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.dorravo.internal.log.Mlog
import java.util.Locale

fun jsonToMap(moshi: Moshi, json: String): Map<String, String>? = moshi.adapter<Map<String, String>>(
        Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
        )
).fromJson(json)

fun toLowerCase(string: String?) = string?.lowercase(Locale.US)

@JvmName("toLowerCaseOf")
fun String?.toLowerCase() = toLowerCase(this)

/**
 * Each byte becomes two lowercase hex digits, and a colon goes before every even index after the
 * first, so bytes 0x0A and 0xFF give "0a:ff".
 */
fun bytesToHex(bytes: ByteArray): String {
    val hexArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
    val hexChars = CharArray(bytes.count() * 2)
    for (i in bytes.indices) {
        val v = bytes[i].toInt() and 0xFF
        hexChars[i * 2] = hexArray[v ushr 4]
        hexChars[i * 2 + 1] = hexArray[v and 0x0F]
    }
    val hex = String(hexChars)

    val stringBuilder = StringBuilder()
    hex.forEachIndexed { index, c ->
        if (index % 2 == 0 && index != 0)
            stringBuilder.append(":$c")
        else
            stringBuilder.append(c)
    }
    return stringBuilder.toString()
}

fun tryAndCatch(vararg errorLogTags: String, block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        Mlog.error(errorLogTags.joinToString(), e)
    }
}

/**
 * The greedy leading .* makes the match land on the last occurrence of key= and capture up to the
 * next &; returns null when nothing matches.
 */
fun getQueryParameter(query: String, key: String): String? {
    val regEx = ".*$key=([^&]*)"
    return Regex(regEx).find(query)?.destructured?.let { (u) ->
        u
    }
}
