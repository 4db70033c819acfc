/*
 * Reads and writes a non-null String under one key. A missing key, or a null from getString,
 * yields defaultValue.
 */
package taxi.tap30.passenger.data.preferences

import kotlin.reflect.KProperty

internal open class StringPrefDelegate(prefName: String?, prefKey: String, val defaultValue: String) :
    PrefDelegate<String>(prefName, prefKey) {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String =
        prefs.getString(prefKey, defaultValue) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        prefs.edit().putString(prefKey, value).apply()
    }
}
