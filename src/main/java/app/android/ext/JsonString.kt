package app.android.ext

/**
 * [JsonString] wraps a raw JSON string.
 */
@Suppress("unused")
@JvmInline
value class JsonString(val json: String)
