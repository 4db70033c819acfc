/*
 * Parses JSON into a reified type, or serializes an object to URI-encoded JSON, via Gson.
 */
package app.compose.utils

import android.net.Uri
import com.google.gson.Gson

inline fun <reified T> String.fromJson(): T {
    return Gson().fromJson<T>(this, T::class.java)
}

inline fun <reified T : Any> T.toEncodedJson(): String {
    return Uri.encode(Gson().toJson(this))
}
