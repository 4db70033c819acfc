/*
 * Passes each edit and typed get straight to the wrapped NativeCache without changing the key, the
 * value or the result.
 */
package app.bellaza.cache

import persistence.NativeCache
import kotlin.reflect.KClass

class NativeCacheAdapter(private val nativeCache: NativeCache) {

    fun <T : Any> edit(key: String, value: T) {
        nativeCache.edit(key, value)
    }

    fun <T : Any> get(key: String, clazz: KClass<T>): T? {
        return nativeCache.get(key, clazz)
    }
}
