package persistence

import kotlin.reflect.KClass

/**
 * A key-value store for plain values on the device; get returns null for a key never written.
 */
interface NativeCache {
    fun <T : Any> edit(key: String, o: T)

    fun <T : Any> get(key: String, clazz: KClass<T>): T?
}
