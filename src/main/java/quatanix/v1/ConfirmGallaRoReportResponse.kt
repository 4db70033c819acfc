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
 * Response of the ConfirmGallaRoReport call. The app reads none of its fields, so everything it carries lives in
 * unknownFields and is passed through untouched.
 */
class ConfirmGallaRoReportResponse(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConfirmGallaRoReportResponse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConfirmGallaRoReportResponse) return false
        return unknownFields == other.unknownFields
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "ConfirmGallaRoReportResponse{}"

    fun copy(unknownFields: ByteString = this.unknownFields): ConfirmGallaRoReportResponse = ConfirmGallaRoReportResponse(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ConfirmGallaRoReportResponse> = object : ProtoAdapter<ConfirmGallaRoReportResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            ConfirmGallaRoReportResponse::class,
            "type.googleapis.com/quatanix.v1.ConfirmGallaRoReportResponse",
            Syntax.PROTO_3,
            null,
            "quatanix/v1/crowdsourcing.proto"
        ) {
            override fun encodedSize(value: ConfirmGallaRoReportResponse): Int = value.unknownFields.size

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: ConfirmGallaRoReportResponse) {
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: ConfirmGallaRoReportResponse) {
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ConfirmGallaRoReportResponse {
                val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
                return ConfirmGallaRoReportResponse(unknownFields = unknownFields)
            }

            override fun redact(value: ConfirmGallaRoReportResponse): ConfirmGallaRoReportResponse = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
