/*
 * Reads and writes a Long under one key, returning defaultValue when the key is missing. Writes
 * use apply, so they reach disk asynchronously.
 */
package taxi.tap30.passenger.data.preferences

import kotlin.reflect.KProperty

internal class LongPrefDelegate(prefName: String?, prefKey: String, val defaultValue: Long) :
    PrefDelegate<Long>(prefName, prefKey) {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Long =
        prefs.getLong(prefKey, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        prefs.edit().putLong(prefKey, value).apply()
    }
}
