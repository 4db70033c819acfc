/*
 * Delegates an Int property to preference storage under prefKey, giving defaultValue until a value
 * is stored; setting puts it in an editor and calls apply.
 */
package taxi.tap30.passenger.data.preferences

import kotlin.reflect.KProperty

class IntPref(
    prefName: String? = null,
    prefKey: String,
    val defaultValue: Int,
) : PrefDelegate<Int>(prefName = prefName, prefKey = prefKey) {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        return prefs.getInt(prefKey, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        prefs.edit().putInt(prefKey, value).apply()
    }
}
