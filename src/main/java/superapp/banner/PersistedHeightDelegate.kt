/*
 * A property delegate that keeps a nullable Int in PersistentStorage under one key and passes the
 * configured default as the fallback on reads. It ignores thisRef and property, so properties that
 * use the same key share one stored value.
 */
package superapp.banner

import storage.PersistentStorage
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PersistedHeightDelegate(
    private val persistentStorage: PersistentStorage,
    private val key: String,
    private val defaultValue: Int?
) : ReadWriteProperty<Any?, Int?> {
    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): Int? {
        return persistentStorage.getData(
            key = key,
            clazz = Int::class.javaObjectType,
            defaultValue = defaultValue,
        )
    }

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: Int?
    ) {
        persistentStorage.setData(
            key = key,
            clazz = Int::class.javaObjectType,
            value = value
        )
    }
}
