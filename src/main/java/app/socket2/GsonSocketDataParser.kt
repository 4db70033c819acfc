/*
 * Reads a named entry from the "params" object of a socket message and turns it into a typed value
 * with Gson, as a single value, a list or an optional value. Every method looks up "params" the
 * same way, so a message without that object throws JSONException before Gson runs.
 */
package app.socket2

import app.socket.SocketDataParser
import com.google.gson.Gson
import org.json.JSONException as b_2
import org.json.JSONObject as c_2

class GsonSocketDataParser(private val gson: Gson) : SocketDataParser {

    @Throws(b_2::class)
    override fun <T> parse(jsonObject: c_2, paramName: String, classOfT: Class<T>): T {
        val eventObj = jsonObject.getJSONObject("params")
        val dataObja = eventObj.getString(paramName)
        return gson.fromJson(dataObja, classOfT)
    }

    @Throws(b_2::class)
    override fun <T> parseAsList(jsonObject: c_2, paramName: String, classOfT: Class<T>): List<T> {
        val eventObj = jsonObject.getJSONObject("params")
        val dataObj = eventObj.getJSONArray(paramName)
        val result = ArrayList<T>(10)
        (0 until dataObj.length()).forEach { index ->
            val item = dataObj.optString(index)
            val parsed = gson.fromJson(item, classOfT)
            result.add(parsed)
        }
        return result
    }

    @Throws(b_2::class)
    override fun <T> parseOptional(jsonObject: c_2, paramName: String, classOfT: Class<T>): T? {
        val eventObj = jsonObject.getJSONObject("params")
        val dataObja = eventObj.optString(paramName)
        if (dataObja == null) {
            return null
        } else {
            return gson.fromJson(dataObja, classOfT)
        }
    }
}
