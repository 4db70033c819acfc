/*
 * Exposes persisted values as Kotlin property delegates and as JSON-valued maps, all kept in
 * SharedPreferences and encoded through the shared MetrixMoshi.
 */
package ir.dorravo.internal

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Values the SDK keeps across runs, in its own shared preferences. */
class MetrixStorage(private val context: Context, private val moshi: MetrixMoshi) {
    private val prefs = context.getSharedPreferences("metrix_storage", Context.MODE_PRIVATE)

    /**
     * A Stored reads the preferences on every get and keeps no cached copy; a set writes with
     * apply, so it is visible in memory at once and reaches disk later.
     */
    fun storedString(key: String, default: String) =
        Stored({ prefs.getString(key, default) ?: default }) { prefs.edit().putString(key, it).apply() }

    fun storedInt(key: String, default: Int) =
        Stored({ prefs.getInt(key, default) }) { prefs.edit().putInt(key, it).apply() }

    fun storedBoolean(key: String, default: Boolean) =
        Stored({ prefs.getBoolean(key, default) }) { prefs.edit().putBoolean(key, it).apply() }

    /**
     * A missing key yields default; a present string is parsed again on every read, and a JSON
     * error thrown by fromJson reaches the reader.
     */
    fun <T> storedObject(key: String, default: T, type: Class<T>): Stored<T> {
        val adapter = moshi.adapter(type)
        return Stored({ prefs.getString(key, null)?.let { adapter.fromJson(it) } ?: default }) {
            prefs.edit().putString(key, adapter.toJson(it)).apply()
        }
    }

    /**
     * Each map name gets its own preferences file, separate from metrix_storage.
     */
    fun <T> createStoredMap(name: String, valueType: Class<T>): PersistedMap<T> =
        PersistedMap(context.getSharedPreferences("metrix_map_$name", Context.MODE_PRIVATE), moshi.adapter(valueType))

    /**
     * Implementing ReadWriteProperty lets a class declare var x by storage.storedInt(...), as
     * ServerConfig does for its config.
     */
    class Stored<T>(private val read: () -> T, private val write: (T) -> Unit) : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = read()
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = write(value)
    }
}
