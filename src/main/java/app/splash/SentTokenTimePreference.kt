/*
 * A property delegate that reads and writes a Long under one fixed key in PersistentStorage, and
 * falls back to the given default when nothing is stored.
 */
package app.splash

import storage.PersistentStorage
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SentTokenTimePreference(
    private val persistentStorage: PersistentStorage,
    private val key: String,
    private val defaultValue: Any
) : ReadWriteProperty<Any?, Long> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        // The default must be a Long or null for this cast to succeed.
        return persistentStorage.getData(key, Long::class.java, defaultValue as Long?) as Long
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        persistentStorage.setData(key, Long::class.java, value)
    }

}
