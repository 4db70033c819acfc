/*
 * Carries a proto3 request with no declared fields, whose whole content is the raw bytes in
 * unknownFields. The ADAPTER sizes, writes and decodes those bytes without looking inside, so one
 * round trip gives back equal bytes. Equality, hashing and copy() all work on that one byte
 * string, and toString() prints none of its content.
 */
package fendavio.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import java.io.IOException
import okio.ByteString

/**
 * Message of the Nearest call. The app reads none of its fields, so everything it carries lives in
 * unknownFields and is passed through untouched.
 */
class NearestRequest(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NearestRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NearestRequest) return false
        // Two requests are equal exactly when their raw byte strings are equal, so an instance
        // decoded from empty input equals NearestRequest().
        return unknownFields == other.unknownFields
    }

    /**
     * This hash is recomputed on each call and is not stored in the base class's cached hash
     * field.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "NearestRequest{}"

    fun copy(unknownFields: ByteString = this.unknownFields): NearestRequest = NearestRequest(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NearestRequest> = object : ProtoAdapter<NearestRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            NearestRequest::class,
            "type.googleapis.com/fendavio.v1.NearestRequest",
            Syntax.PROTO_3,
            null,
            "fendavio/v1/navigation.proto"
        ) {
            override fun encodedSize(value: NearestRequest): Int = value.unknownFields.size

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: NearestRequest) {
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: NearestRequest) {
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): NearestRequest {
                // Every tag, whatever its number, goes to readUnknownField, so nothing is dropped
                // on decode.
                val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
                return NearestRequest(unknownFields = unknownFields)
            }

            // Clearing the bytes leaves nothing, so a redacted request equals an empty one.
            override fun redact(value: NearestRequest): NearestRequest = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
