/*
 * Typed key-value store backed by a private SharedPreferences file whose name comes from the
 * application id. Writes go through applyEdit: it opens an editor, lets putValue store the value,
 * and saves with apply(), which does not block. For reads, the runtime type of the default chooses
 * which getter is used.
 */
package app.location9

import android.content.Context
import android.content.SharedPreferences
import app.config.ApplicationInfo as ApplicationInfo2

internal open class LocationPreferences(
    context: Context,
    applicationInfo: ApplicationInfo2
) : KeyValueStore {

    /**
     * Opened once, at construction. Instances built with the same applicationInfo.id use the same
     * file.
     */
    private val preferences = context.getSharedPreferences(
        preferencesFileName(applicationInfo.id), Context.MODE_PRIVATE
    )

    private fun applyEdit(block: (SharedPreferences.Editor) -> SharedPreferences.Editor?) {
        // If edit() or block yields null, nothing is applied and the write is dropped without an
        // error.
        preferences?.edit()?.let(block)?.apply()
    }

    /**
     * Only String, Int, Boolean, Long and Float values are stored. A null value falls to
     * putValue's else branch and throws IllegalArgumentException.
     */
    override fun <T> edit(key: String, value: T?) {
        applyEdit {
            putValue(value, key, it)
        }
    }

    override fun <T> get(key: String, default: T?): T? {
        return preferences?.run {
            // The type of the default picks the getter, so a null default throws even when the key
            // exists. For example, get("k", 0) returns the stored Int, or 0 if there is none. The
            // result is cast to T without a check.
            when (default) {
                is String -> getString(key, default)
                is Int -> getInt(key, default)
                is Boolean -> getBoolean(key, default)
                is Long -> getLong(key, default)
                is Float -> getFloat(key, default)
                else -> throw IllegalArgumentException("Unsupported type: ${default?.javaClass}")
            }
        } as T?
    }

    companion object {
        /**
         * A null id is appended as the text "null". For example, id "abc" gives
         * "calbevan_location_preferencesabc".
         */
        fun preferencesFileName(accountName: String?) =
            "calbevan_location_preferences$accountName"

        private fun putValue(value: Any?, key: String, prefs: SharedPreferences.Editor): SharedPreferences.Editor =
            with(prefs) {
                when (value) {
                    is String -> putString(key, value)
                    is Int -> putInt(key, value)
                    is Boolean -> putBoolean(key, value)
                    is Long -> putLong(key, value)
                    is Float -> putFloat(key, value)
                    else -> throw IllegalArgumentException("Unsupported type: ${value?.javaClass}")
                }
            }
    }
}
