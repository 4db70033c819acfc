/*
 * Serializes DoubleArray by supplying double-specific hooks to a generic primitive-array
 * serializer. Writing encodes each element by its index. Reading appends each decoded double to a
 * DoubleArrayBuilder seeded from an existing array.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

public object DoubleArraySerializer :
    PrimitiveArraySerializer<Double, DoubleArray, DoubleArrayBuilder>(Double.serializer()), KSerializer<DoubleArray> {

    override fun DoubleArray.collectionSize(): Int = size

    override fun empty(): DoubleArray = DoubleArray(0)

    override fun DoubleArray.toBuilder(): DoubleArrayBuilder = DoubleArrayBuilder(this)

    override fun writeContent(encoder: CompositeEncoder, content: DoubleArray, size: Int) {
        // Only the first size elements are encoded, and each one is written at its own index under
        // the same descriptor.
        for (i in 0 until size) encoder.encodeDoubleElement(descriptor, i, content[i])
    }

    override fun readElement(decoder: CompositeDecoder, ordinalArg: Int, builder: DoubleArrayBuilder, spreadParamsOrdinals: Boolean) {
        builder.append(decoder.decodeDoubleElement(descriptor, ordinalArg))
    }

}
