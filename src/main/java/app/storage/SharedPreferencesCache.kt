/*
 * Stores single primitive or string values in one private SharedPreferences file, and reads them
 * back. edit and get implement NativeCache by forwarding to writeValue and readValue. Only Long,
 * Int, Float, String and Boolean are supported.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KClass
import persistence.NativeCache

class SharedPreferencesCache(context: Context) :
    NativeCache {
    val preferences: SharedPreferences? = context.getSharedPreferences("bellaza_shared_prefrences_key",
        Context.MODE_PRIVATE
    )

    fun <T : Any> readValue(key: String, clazz: KClass<T>): T? {
        return preferences?.run {
            // A missing key yields null rather than the type's default, so an absent value and a
            // stored zero or false stay distinct.
            if (contains(key)) {
                val value = when (clazz) {
                    Long::class -> getLong(key, 0)
                    Int::class -> getInt(key, 0)
                    Float::class -> getFloat(key, 0f)
                    String::class -> getString(key, null)
                    Boolean::class -> getBoolean(key, false)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
                value as T
            } else null
        }
    }

    fun <T : Any> writeValue(key: String, value: T?) {
        preferences?.run {
            edit().apply {
                // A null value falls to the else branch and throws.
                when (value) {
                    is Long -> putLong(key, value)
                    is Int -> putInt(key, value)
                    is Float -> putFloat(key, value)
                    is String -> putString(key, value)
                    is Boolean -> putBoolean(key, value)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
                // apply() updates memory at once and writes to disk in the background.
                apply()
            }
        }
    }

    override fun <T: Any> edit(key: String, o: T) {
        writeValue(key, o)
    }

    override fun <T : Any> get(key: String, clazz: KClass<T>): T? {
        return readValue(key, clazz)
    }

    companion object
}
