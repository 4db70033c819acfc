/*
 * Persists a list of T as one JSON string preference, writing through the given Gson and reading
 * back with listType so elements keep their declared type.
 */
package taxi.tap30.passenger.data.preferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.reflect.KProperty

open class ListGsonPref<T>(
    private val gson: Gson,
    prefKey: String,
    private val defaultValue: List<T>,
    private val listType: Type
) : PrefDelegate<List<T>>(prefName = null, prefKey = prefKey) {

    /**
     * Backed by a string preference under the same key, whose default is the JSON of defaultValue.
     */
    private var gsonInternal: String? by stringPref(prefKey, defaultValue?.toJson())

    fun List<T>.toJson(): String? {
        return gson.toJson(this, object : TypeToken<Any>() {}.type)
    }

    fun String.toObject(): List<T> {
        return gson.fromJson(this, listType)
    }

    /**
     * defaultValue is returned only when no string is stored; a stored string is parsed and
     * returned without any fallback.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): List<T> {
        val gson = gsonInternal
        return if (gson != null)
            gson.toObject()
        else
            defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: List<T>) {
        gsonInternal = value.toJson()
    }
}

/**
 * Keeps the element type of the list, so stored elements are read back as T.
 */
inline fun <reified T> ListGsonPref(gson: Gson, prefKey: String, defaultValue: List<T>): ListGsonPref<T> =
    ListGsonPref(gson, prefKey, defaultValue, object : TypeToken<List<T>>() {}.type)
