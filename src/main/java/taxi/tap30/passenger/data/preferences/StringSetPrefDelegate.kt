/*
 * Reads and writes a set of strings under one key. defaultValue is returned when the key is
 * missing, and an empty set if getStringSet still gives null.
 */
package taxi.tap30.passenger.data.preferences

import kotlin.reflect.KProperty

internal class StringSetPrefDelegate(prefName: String?, prefKey: String, val defaultValue: Set<String>) :
    PrefDelegate<Set<String>>(prefName, prefKey) {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Set<String> =
        prefs.getStringSet(prefKey, defaultValue) ?: setOf()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Set<String>) {
        prefs.edit().putStringSet(prefKey, value).apply()
    }
}
