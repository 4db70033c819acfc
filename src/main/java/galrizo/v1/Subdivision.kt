/*
 * Holds a proto3 message with two string fields, name on tag 1 and name_fa on tag 2, and converts
 * it to and from the protobuf wire format through the shared ADAPTER passed to Message. Empty
 * strings are the default and are never written, so an absent field decodes back to "". Tags the
 * adapter does not know are kept as raw unknownFields bytes, written back on encode and counted in
 * equality, hashing and size. Fields are read-only vals, and changed values are made with copy.
 */
package galrizo.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

class Subdivision(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val name: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "nameFa",
        schemaIndex = 1,
    )
    val name_fa: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Subdivision, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, and the hidden deprecation keeps Kotlin callers from reaching it; copy is the
     * way to derive a changed message.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields take part in equality, so two messages with the same names but different
     * preserved unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Subdivision) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (name_fa != other.name_fa) return false
        return true
    }

    /**
     * The hash is cached in the superclass, with 0 meaning not yet computed. It starts from the
     * unknownFields hash, and each field folds in as result * 37 + field hash. If the true hash
     * happens to be 0, it is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + name_fa.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Each field value passes through sanitize before being joined, giving output such as
     * Subdivision{name=X, name_fa=Y}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        result += """name_fa=${sanitize(name_fa)}"""
        return result.joinToString(prefix = "Subdivision{", separator = ", ", postfix = "}")
    }

    fun copy(
        name: String = this.name,
        name_fa: String = this.name_fa,
        unknownFields: ByteString = this.unknownFields,
    ): Subdivision = Subdivision(name, name_fa, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Subdivision> = object : ProtoAdapter<Subdivision>(
            FieldEncoding.LENGTH_DELIMITED, 
            Subdivision::class,  
            "type.googleapis.com/galrizo.v1.Subdivision",
            Syntax.PROTO_3, 
            null, 
            "galrizo/v1/reverse_geocoding.proto"
        ) {
            // Must match encode exactly. Unknown bytes always count, and a field adds its tagged
            // length only when it is not "", so an all-default message with no unknown bytes has
            // size 0.
            override fun encodedSize(value: Subdivision): Int {
                var size = value.unknownFields.size
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                if (value.name_fa != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name_fa)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: Subdivision) {
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                if (value.name_fa != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name_fa)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer builds output back to front, so steps run in the opposite order to
            // the forward encode. Unknown bytes go first, then tag 2, then tag 1, and the final
            // bytes read tag 1, tag 2, unknown, the same as the ProtoWriter path.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: Subdivision) {
                writer.writeBytes(value.unknownFields)
                if (value.name_fa != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name_fa)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            // Starts from the "" defaults so a missing tag keeps proto3's empty value. If a tag
            // repeats, the later value overwrites the earlier one. forEachTag returns the bytes
            // gathered by readUnknownField, so unrecognised fields survive a decode and encode
            // round trip.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): Subdivision {
                var name: String = ""
                var name_fa: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> name_fa = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Subdivision(
                    name = name,
                    name_fa = name_fa,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared; name and name_fa are kept as they are.
            override fun redact(value: Subdivision): Subdivision = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
