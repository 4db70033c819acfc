/*
 * Serializes a Pair as a class-like structure named kotlin.Pair. It exposes first and second as
 * the key and value that the generic key-value serializer writes and reads. toResult rebuilds the
 * pair from the decoded parts.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

public class PairSerializer<K, V>(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
) : KeyValueSerializer<K, V, Pair<K, V>>(keySerializer, valueSerializer) {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("kotlin.Pair") {
        buildPairDescriptor(keySerializer, valueSerializer, this)
    }

    private fun buildPairDescriptor(
        keySerializer: KSerializer<*>,
        valueSerializer: KSerializer<*>,
        builder: ClassSerialDescriptorBuilder
    ) {
        // Declaration order sets the element indices, so first is 0 and second is 1.
        builder.element("first", keySerializer.descriptor)
        builder.element("second", valueSerializer.descriptor)
    }

    override val Pair<K, V>.key: K
        get() = first

    override val Pair<K, V>.value: V
        get() = second

    override fun toResult(key: K, value: V): Pair<K, V> = key to value
}
