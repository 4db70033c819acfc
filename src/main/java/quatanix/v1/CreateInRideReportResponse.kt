/*
 * Defines a protobuf response message that declares no fields and keeps whatever bytes arrive as
 * unknownFields. Its adapter decodes every tag into those bytes and encodes them back unchanged,
 * so a decode then encode round trip reproduces the input. Equality, hashing and copy all depend
 * on those bytes alone.
 */
package quatanix.v1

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
 * Response of the CreateInRideReport call. The app reads none of its fields, so everything it carries lives in
 * unknownFields and is passed through untouched.
 */
class CreateInRideReportResponse(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateInRideReportResponse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Builders exist only in javaInterop builds, so this always throws and is hidden from Kotlin
     * callers.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateInRideReportResponse) return false
        // With no declared fields, two responses are equal exactly when their retained bytes
        // match.
        return unknownFields == other.unknownFields
    }

    /**
     * This is computed from the bytes on every call and is not cached.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "CreateGallaRoReportResponse{}"

    fun copy(unknownFields: ByteString = this.unknownFields): CreateInRideReportResponse = CreateInRideReportResponse(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CreateInRideReportResponse> = object : ProtoAdapter<CreateInRideReportResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            CreateInRideReportResponse::class,
            "type.googleapis.com/quatanix.v1.CreateGallaRoReportResponse",
            Syntax.PROTO_3,
            null,
            "quatanix/v1/crowdsourcing.proto"
        ) {
            // The size is just the retained byte count, so a default instance encodes to 0 bytes.
            override fun encodedSize(value: CreateInRideReportResponse): Int = value.unknownFields.size

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: CreateInRideReportResponse) {
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: CreateInRideReportResponse) {
                // One chunk is written, so the reverse writer's back-to-front order changes
                // nothing here.
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): CreateInRideReportResponse {
                // No tag is known, so every field read goes to readUnknownField.
                val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
                return CreateInRideReportResponse(unknownFields = unknownFields)
            }

            // Dropping the bytes leaves nothing, so a redacted value equals a default instance.
            override fun redact(value: CreateInRideReportResponse): CreateInRideReportResponse = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
