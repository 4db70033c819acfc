/*
 * Maps a Boolean property onto prefKey in the preferences from PrefDelegate; a missing key reads
 * as defaultValue, and every set is saved by edit then apply.
 */
package taxi.tap30.passenger.data.preferences

import kotlin.reflect.KProperty

class BooleanPref(
    prefName: String? = null,
    prefKey: String,
    val defaultValue: Boolean,
) :
    PrefDelegate<Boolean>(prefName = prefName, prefKey = prefKey) {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        return prefs.getBoolean(prefKey, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        prefs.edit().putBoolean(prefKey, value).apply()
    }
}
