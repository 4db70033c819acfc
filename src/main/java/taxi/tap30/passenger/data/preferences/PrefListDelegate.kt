/*
 * Keeps a list of T as a JSON array string under one key in the "default" file. toMutableArray
 * parses it and toJSONString writes it.
 */
package taxi.tap30.passenger.data.preferences

import kotlin.reflect.KProperty

internal open class PrefListDelegate<T>(prefKey: String) :
    PrefDelegate<List<T>>(null, prefKey) {
    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): List<T> {
        // A missing or null entry is read as "[]".
        var data = prefs.getString(prefKey, "[]") ?: "[]"
        val list = toMutableArray<T>(data)

        return list
    }

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: List<T>
    ) {
        // setValue appends rather than replaces: writing [b] over a stored [a] gives [a, b]. An
        // empty value first resets the key to "[]", and the read below then sees that empty list.
        if (value.size == 0) {
            prefs.edit().putString(prefKey, "[]").apply()
        }


        val list = getValue(thisRef, property) as MutableList<T>

        list.addAll(value)

        prefs.edit()
            .putString(prefKey, list.toJSONString())
            .apply()
    }
}
