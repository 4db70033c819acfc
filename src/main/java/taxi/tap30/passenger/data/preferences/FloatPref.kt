/*
 * Binds a Float property to a stored preference: reads return defaultValue while prefKey is unset,
 * and each assignment is written with edit and apply.
 */
package taxi.tap30.passenger.data.preferences

import kotlin.reflect.KProperty

class FloatPref(
    prefName: String? = null,
    prefKey: String,
    val defaultValue: Float,
) : PrefDelegate<Float>(prefName = prefName, prefKey = prefKey) {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Float {
        return prefs.getFloat(prefKey, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
        prefs.edit().putFloat(prefKey, value).apply()
    }
}
