package app.serialization

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

/**
 * Cache for storing serializers of generic classes, keyed by the class and its type arguments.
 *
 * @see KSerializer
 *
 * **Thread Safety:** The thread safety of the class is inherited from the thread safety of
 * [ConcurrentHashMap] internally.
 */
class ParametrizedSerializerCache<T>(
    private val compute: (KClass<Any>, List<KType>) -> KSerializer<T>
) : ParametrizedSerializerRegistry<T> {
    /**
     * Two levels: by class, then by the list of type arguments.
     */
    private val cache = ConcurrentHashMap<Class<*>, TypeArgumentCache<T>>()

    // A failure of compute is cached as a failed result as well
    override fun get(key: KClass<Any>, types: List<KType>): Result<KSerializer<T>> {
        var paramCache = cache[key.java]
        if (paramCache == null) {
            paramCache = TypeArgumentCache()
            // The first stored map wins, so all threads share one per class.
            paramCache = cache.putIfAbsent(key.java, paramCache) ?: paramCache
        }
        // List keys compare in order, so the same types in another order form a separate entry.
        val cacheKey = types.map(::KTypeWrapper)
        // compute can run on several threads at once for the same key.
        return paramCache.map[cacheKey]
            ?: runCatching { compute(key, types) }.let {
                // another thread may have stored a result in the meantime
                paramCache.map.putIfAbsent(cacheKey, it) ?: it
            }
    }
}
