package storage

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * [PersistentStorage] backed by SharedPreferences: values are kept as JSON text written with
 * [gson]. A null [prefName] selects the preferences file named "default".
 */
class PersistentStorageImpl(
    prefName: String?,
    private val gson: Gson,
    context: Context,
) : PersistentStorage {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(prefName ?: "default", Context.MODE_PRIVATE)

    override fun <T> getData(key: String, clazz: Class<T>, defaultValue: T?): T? {
        val json = prefs.getString(key, null) ?: return defaultValue
        // Text that no longer parses into clazz reads as the default.
        return runCatching { gson.fromJson(json, clazz) }.getOrNull() ?: defaultValue
    }

    override fun <T> setData(key: String, clazz: Class<T>, value: T?) {
        if (value == null) {
            prefs.edit().remove(key).apply()
        } else {
            prefs.edit().putString(key, gson.toJson(value, clazz)).apply()
        }
    }
}
