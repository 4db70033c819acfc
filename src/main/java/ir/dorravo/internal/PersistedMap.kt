package ir.dorravo.internal

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter

/** A map kept in its own shared preferences file, each value stored as JSON. */
class PersistedMap<T>(private val prefs: SharedPreferences, private val adapter: JsonAdapter<T>) : AbstractMap<String, T>() {
    override val entries get() = prefs.all.keys.associateWith { get(it) as T }.entries

    override operator fun get(key: String): T? = prefs.getString(key, null)?.let { adapter.fromJson(it) }

    fun put(key: String, value: T) = prefs.edit().putString(key, adapter.toJson(value)).apply()

    fun putAll(values: Map<String, T>) = prefs.edit().apply { values.forEach { (k, v) -> putString(k, adapter.toJson(v)) } }.apply()
}
