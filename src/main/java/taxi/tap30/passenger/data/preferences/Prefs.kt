package taxi.tap30.passenger.data.preferences

import com.google.gson.Gson
import java.io.Serializable

/*
 * Factories of the SharedPreferences property delegates. Every delegate reads and writes the
 * "default" preferences file unless a prefName is given.
 */

fun booleanPref(key: String, defaultValue: Boolean): BooleanPref =
    BooleanPref(prefKey = key, defaultValue = defaultValue)

fun intPref(key: String, defaultValue: Int = 0): IntPref =
    IntPref(prefKey = key, defaultValue = defaultValue)

fun intPref(prefName: String?, key: String, defaultValue: Int): IntPref =
    IntPref(prefName = prefName, prefKey = key, defaultValue = defaultValue)

fun floatPref(key: String, defaultValue: Float): FloatPref =
    FloatPref(prefKey = key, defaultValue = defaultValue)

internal fun longPref(key: String, defaultValue: Long = 0L): LongPrefDelegate =
    LongPrefDelegate(null, key, defaultValue)

/**
 * A string that may be absent: reads [defaultValue] then, and writing null removes the key.
 */
fun stringPref(key: String, defaultValue: String? = null): NullableStringPrefDelegate =
    NullableStringPrefDelegate(null, key, defaultValue)

internal fun nonNullStringPref(key: String, defaultValue: String): StringPrefDelegate =
    StringPrefDelegate(null, key, defaultValue)

/**
 * An object stored as JSON text; reads null while nothing is stored.
 */
internal fun <T : Serializable> serializablePref(
    key: String,
    gson: Gson,
    clazz: Class<T>,
    defaultValue: String = "",
): GsonPrefDelegate<T> = GsonPrefDelegate(null, key, defaultValue, gson, clazz)
