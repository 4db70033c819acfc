/*
 * Turns a socket chat payload into an action by matching its "method" to a class and letting Gson
 * fill that class from the whole object.
 */
package taxi.tap30.passenger.ui.chat

import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

val chatMethodToActions = mapOf(
    "newMessage" to ChatSocketEventAction.NewMessageReceived::class.java,
)

@Throws(JSONException::class)
fun parseAsAction(gson: Gson, jsonObject: JSONObject): ChatSocketEventAction? {
    // A missing "method" key throws here, which is why the function is marked @Throws.
    val method = jsonObject.getString("method")
    chatMethodToActions.forEach { (name, actionClass) ->
        if (method == name) {
            return gson.fromJson(jsonObject.toString(), actionClass)
        }
    }

    // Any method with no entry in the map gives null.
    return null
}
