/*
 * Builds a JSON object holding only the given message id under the "id" key.
 */
package app.socket2

import org.json.JSONObject as JsonObjectWrapper

class SocketMessageBuilder {
	fun create(messageId: String): JsonObjectWrapper {
		val wrapper = JsonObjectWrapper()
		wrapper.put("id", messageId)
		return wrapper
	}
}
