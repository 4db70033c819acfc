/*
 * Parses the object stored under the event's full name inside "params" into the given type. It
 * returns null when anything fails, including a missing key or a value that is not an object.
 */
package app.socket2

import com.google.gson.Gson
import taxi.sollafen.socket.core.SocketEvent
import org.json.JSONObject as c_2

class SocketEventParser(private val gson: Gson) {

    fun <T> parseJson(
        jsonObject: c_2,
        event: SocketEvent,
        classOfT: Class<T>
    ): T? {
        return try {
            val parsedResult = gson.fromJson(
                jsonObject
                    .getJSONObject("params")
                    .getJSONObject(event.eventName)
                    .toString(),
                classOfT
            )
            parsedResult
        } catch (e: Exception) {
            null
        }
    }
}
