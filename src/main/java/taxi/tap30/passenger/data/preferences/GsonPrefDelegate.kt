/*
 * Stores a Serializable value of type T as JSON under one preference key. Writes encode it with
 * the given Gson. Reads decode the stored string back into clazz. Writing null passes null to
 * putString, which removes the key.
 */
package taxi.tap30.passenger.data.preferences

import app.android.ext.JsonString
import app.android.ext.fromJson
import com.google.gson.Gson
import java.io.Serializable
import kotlin.reflect.KProperty

internal class GsonPrefDelegate<T : Serializable>(
    prefName: String?,
    prefKey: String,
    val defaultValue: String,
    private val gson: Gson,
    private val clazz: Class<T>
) :
    PrefDelegate<T?>(prefName, prefKey) {

    /**
     * When the key is missing, the defaultValue string is parsed as JSON instead. A null from
     * getString is turned into an empty string before parsing.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? =
        JsonString(prefs.getString(prefKey, defaultValue) ?: "").fromJson(
            gson,
            clazz
        )

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        prefs.edit().putString(prefKey, if (value != null) gson.toJson(value) else null).apply()
    }
}
