/*
 * Thin Gson helpers for reading and writing JSON.
 */
package app.android.ext

import android.util.Log
import com.google.gson.Gson

/**
 * Parse failures are logged and yield null rather than throwing.
 */
fun <T> String.fromJson(gson: Gson, clazz: Class<T>): T? = runCatching {
    gson.fromJson<T>(this, clazz)
}.onFailure {
    Log.e("JsonString fromJson error", "Error trying to parse this\n${this}")
    it.printStackTrace()
}.getOrNull()

fun <T> serializeByGson(o: T, gson: Gson): String = gson.toJson(o)
