package quatanix.v1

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

/**
 * Request to report a POI as inappropriate: the POI id and the reporter's description. Proto3 message with two string fields. An empty string is the default and is never written to
 * the wire, so a field that is absent decodes back to "".
 */
class ReportInappropriatePoiRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "poiUid",
        schemaIndex = 0,
    )
    val poi_uid: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "description",
        schemaIndex = 1,
    )
    val description: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReportInappropriatePoiRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReportInappropriatePoiRequest) return false
        // Unknown fields count toward equality, so two messages with the same fields but different
        // unread bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (poi_uid != other.poi_uid) return false
        if (description != other.description) return false
        return true
    }

    /**
     * The hash is cached in super.hashCode, with 0 meaning "not computed yet". A message whose
     * real hash is 0 is therefore recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + poi_uid.hashCode()
            result = result * 37 + description.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """poi_uid=${sanitize(poi_uid)}"""
        result += """description=${sanitize(description)}"""
        return result.joinToString(prefix = "ReportInappropriatePoiRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        poi_uid: String = this.poi_uid,
        description: String = this.description,
        unknownFields: ByteString = this.unknownFields,
    ): ReportInappropriatePoiRequest = ReportInappropriatePoiRequest(poi_uid, description, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ReportInappropriatePoiRequest> = object : ProtoAdapter<ReportInappropriatePoiRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ReportInappropriatePoiRequest::class,  
            "type.googleapis.com/quatanix.v1.ReportInappropriatePoiRequest",
            Syntax.PROTO_3, 
            null, 
            "quatanix/v1/crowdsourcing.proto"
        ) {
            override fun encodedSize(value: ReportInappropriatePoiRequest): Int {
                var size = value.unknownFields.size
                // This must skip empty strings exactly as encode does, or the declared length
                // would not match the bytes written.
                if (value.poi_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.poi_uid)
                if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: ReportInappropriatePoiRequest) {
                if (value.poi_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.poi_uid)
                if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: ReportInappropriatePoiRequest) {
                // The reverse writer fills from the end, so the fields go in reverse order
                // (unknown fields, then tag 2, then tag 1). The finished bytes then match the
                // forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
                if (value.poi_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.poi_uid)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ReportInappropriatePoiRequest {
                var poi_uid: String = ""
                var description: String = ""
                // Tags other than 1 and 2 are kept in unknownFields, so they survive a decode and
                // encode round trip. If a tag repeats, the last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> poi_uid = ProtoAdapter.STRING.decode(reader)
                        2 -> description = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ReportInappropriatePoiRequest(
                    poi_uid = poi_uid,
                    description = description,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are dropped. Neither field is marked for redaction, so both
            // stay in the output.
            override fun redact(value: ReportInappropriatePoiRequest): ReportInappropriatePoiRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
