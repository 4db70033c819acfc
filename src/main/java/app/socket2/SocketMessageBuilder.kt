package app.socket2

import json.JsonObjectWrapper

class SocketMessageBuilder {
	/**
	 * Each call returns a new wrapper holding only the "id" field.
	 */
	fun create(messageId: String): JsonObjectWrapper {
		val wrapper = JsonObjectWrapper()
		wrapper.put("id", messageId)
		return wrapper
	}
}
