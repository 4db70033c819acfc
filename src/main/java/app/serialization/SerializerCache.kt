/*
 * Caches one serializer per Java class, computing it on the first get and keeping whichever holder
 * reached the map first.
 */
package app.serialization

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.KSerializer

class SerializerCache<T>(
    private val compute: (KClass<*>) -> KSerializer<T>
) : SerializerRegistry<T> {

    private val serializers = ConcurrentHashMap<Class<*>, SerializerHolder<T>>()

    override fun get(key: KClass<Any>): KSerializer<T> {
        var holder = serializers[key.java]
        if (holder == null) {
            // Concurrent first calls may each compute, and putIfAbsent keeps one of the results; a
            // throwing compute stores nothing.
            holder = SerializerHolder(compute(key))
            holder = serializers.putIfAbsent(key.java, holder) ?: holder
        }
        return holder.serializer
    }

    override fun isStored(key: KClass<*>): Boolean = serializers.containsKey(key.java)
}
