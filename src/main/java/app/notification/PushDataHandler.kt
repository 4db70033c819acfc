package app.notification

import org.json.JSONObject

/**
 * Handles the payload of a push message; returns true when the payload was of a type it knows
 * and was handled.
 */
interface PushDataHandler {
    fun dispatch(data: JSONObject): Boolean
}
