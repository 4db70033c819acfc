/*
 * Reads and writes a nullable String under one key. A missing key returns defaultValue, which may
 * itself be null. Writing null removes the key. The class is open, so LocalePreference builds on
 * it.
 */
package taxi.tap30.passenger.data.preferences

import kotlin.reflect.KProperty

open class NullableStringPrefDelegate(
    prefName: String?,
    prefKey: String,
    val defaultValue: String?
) :
    PrefDelegate<String?>(prefName, prefKey) {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String? =
        prefs.getString(prefKey, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        prefs.edit().putString(prefKey, value).apply()
    }
}
