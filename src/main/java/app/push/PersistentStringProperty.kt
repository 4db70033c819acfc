/*
 * Delegates a String property to PersistentStorage under one fixed key, reading with a fallback
 * default on each get and writing through on each set, without caching.
 */
package app.push

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import storage.PersistentStorage

class PersistentStringProperty(
    private val storage: PersistentStorage,
    private val key: String,
    private val defaultValue: String
) : ReadWriteProperty<Any?, String> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        return storage.getData(key, String::class.java, defaultValue) as String
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        storage.setData(key, String::class.java, value)
    }
}
