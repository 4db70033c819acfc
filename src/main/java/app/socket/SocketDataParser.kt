/*
 * Reads a named parameter from a socket payload as a typed value, a typed list or a nullable
 * value, with the target class given at runtime.
 */
package app.socket

import org.json.JSONException
import org.json.JSONObject

/**
 * Reads typed values from socket payloads of the form {"params":{"<paramName>": ...}}.
 */
interface SocketDataParser {
    @Throws(JSONException::class)
    fun <T> parse(jsonObject: JSONObject, paramName: String, classOfT: Class<T>): T

    @Throws(JSONException::class)
    fun <T> parseAsList(jsonObject: JSONObject, paramName: String, classOfT: Class<T>): List<T>

    @Throws(JSONException::class)
    fun <T> parseOptional(jsonObject: JSONObject, paramName: String, classOfT: Class<T>): T?
}
