/*
 * Serializes one fixed instance as an empty structure of kind OBJECT. Encoding writes only the
 * start and end of a structure, and decoding checks that no element appears, then returns the same
 * instance. The descriptor is built lazily, so annotations set by the secondary constructor are in
 * place before it is first used.
 */
package app.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(InternalSerializationApi::class)
class ObjectSerializer<T : Any>(serialName: String, private val instance: T) : KSerializer<T> {

    /**
     * Mutable so the secondary constructor can fill it after the primary one runs; it is read when
     * the descriptor is built.
     */
    private var annotations: List<Annotation> = emptyList()

    /**
     * PUBLICATION mode lets concurrent threads each build a descriptor, but only one result is
     * kept.
     */
    private val lazyDescriptor = lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor(serialName, StructureKind.OBJECT) {
            annotations = this@ObjectSerializer.annotations
        }
    }

    constructor(
        serialName: String,
        instance: T,
        classAnnotations: Array<Annotation>
    ) : this(serialName, instance) {
        annotations = classAnnotations.asList()
    }

    override val descriptor: SerialDescriptor by lazyDescriptor

    override fun deserialize(decoder: Decoder): T {
        descriptor.let { decoder.beginStructure(it) }.run {
            // an object has no elements, so only the end of the structure is expected
            if (!decodeSequentially()) {
                val index = decodeElementIndex(descriptor)
                if (index != CompositeDecoder.DECODE_DONE) {
                    // Any index other than DECODE_DONE means the input carries fields, which an
                    // object cannot have.
                    throw SerializationException("Unexpected index $index")
                }
            }
            endStructure(descriptor)
        }
        return instance
    }

    override fun serialize(encoder: Encoder, value: T) {
        descriptor.let { encoder.beginStructure(it) }.endStructure(descriptor)
    }
}
