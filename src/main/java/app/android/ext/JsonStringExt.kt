package app.android.ext

import com.google.gson.Gson

/**
 * Decodes this JSON text into an object of [clazz]. Empty text decodes to null.
 */
fun <T> JsonString.fromJson(gson: Gson, clazz: Class<T>): T = gson.fromJson(json, clazz)
