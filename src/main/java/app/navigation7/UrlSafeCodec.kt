/*
 * Converts strings to and from URL-safe Base64 through their UTF-8 bytes. Decoding reverses
 * encoding and throws on invalid input.
 */
package app.navigation7

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@OptIn(ExperimentalEncodingApi::class)
object UrlSafeCodec {
    fun encodeSafeString(
        value: String,
    ): String = Base64.UrlSafe.encode(value.encodeToByteArray())

    fun decodeSafeString(value: String): String = Base64.UrlSafe.decode(value)
        .decodeToString()
}
