/*
 * Persists one object of type T as a JSON string preference, encoding with the given Gson on
 * assignment and decoding into tClass on read.
 */
package taxi.tap30.passenger.data.preferences

import com.google.gson.Gson
import kotlin.reflect.KProperty

open class GsonPref<T>(
    private val gson: Gson,
    prefKey: String,
    private val defaultValue: T,
    private val tClass: Class<T>
) : PrefDelegate<T>(prefName = null, prefKey = prefKey) {

    /**
     * Uses the same key as this delegate; its default is defaultValue encoded as JSON, or null.
     */
    private var gsonInternal: String? by stringPref(prefKey, defaultValue?.toJson())

    fun T?.toJson(): String? {
        if (this == null) return null
        return gson.toJson(this)
    }

    fun String.toObject(): T {
        return gson.fromJson(this, tClass)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val gson = gsonInternal
        // Falls back to defaultValue when parsing yields null.
        return if (gson != null)
            gson.toObject() ?: defaultValue
        else
            defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        gsonInternal = value.toJson()
    }
}
