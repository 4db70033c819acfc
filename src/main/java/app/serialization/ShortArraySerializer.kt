/*
 * Serializes ShortArray through its shared primitive-array base. Writing emits each short as an
 * indexed element. Reading starts from a builder over an existing array and appends each decoded
 * short to it.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

object ShortArraySerializer : KSerializer<ShortArray>,
    PrimitiveArraySerializer<Short, ShortArray, ShortArrayBuilder>(Short.serializer()) {
    override fun collectionSize(array: ShortArray): Int = array.size
    override fun empty(): ShortArray = ShortArray(0)
    /**
     * The builder's position starts at the array's end, so decoded values land after the existing
     * contents.
     */
    override fun toBuilder(array: ShortArray): ShortArrayBuilder = ShortArrayBuilder(array)

    override fun writeContent(encoder: CompositeEncoder, content: ShortArray, size: Int) {
        for (i in 0 until size)
            encoder.encodeShortElement(descriptor, i, content[i])
    }

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: ShortArrayBuilder,
        checkIndex: Boolean
    ) {
        builder.append(decoder.decodeShortElement(descriptor, index))
    }
}
