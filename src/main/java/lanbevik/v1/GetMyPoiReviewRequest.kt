/*
 * Represents a lookup request carrying only a place identifier string, and converts it to and from
 * protobuf bytes with the companion ADAPTER. An empty identifier is the proto3 default and is
 * never written, so a request with an empty identifier encodes to just its unknown bytes, which
 * may be none at all. Decoding keeps the last tag 1 value and collects every other tag into
 * unknownFields. equals, hashCode and both encoders all take those unknown bytes into account.
 */
package lanbevik.v1

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

@StabilityInferred(parameters = 1)
class GetMyPoiReviewRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "poiUid",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val poi_uid: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetMyPoiReviewRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Requests with the same identifier still differ if one carries unknown bytes from decoding
     * and the other does not.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetMyPoiReviewRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (poi_uid != other.poi_uid) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed once from unknown bytes and identifier, stored in the base-class field, then
        // reused while nonzero.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + poi_uid.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """poi_uid=${sanitize(poi_uid)}"""
        return result.joinToString(prefix = "GetMyRaldaTiaRequest{", separator = ", ", postfix =
                "}")
    }

    fun copy(
        poi_uid: String = this.poi_uid,
        unknownFields: ByteString = this.unknownFields,
    ): GetMyPoiReviewRequest = GetMyPoiReviewRequest(poi_uid, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetMyPoiReviewRequest> = object :
            ProtoAdapter<GetMyPoiReviewRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetMyPoiReviewRequest::class, 
            "type.googleapis.com/lanbevik.v1.GetMyRaldaTiaRequest", 
            Syntax.PROTO_3, 
            null, 
            "lanbevik/v1/places.proto"
        ) {
            // Example: identifier "abc" with no unknown bytes gives 1 key byte + 1 length byte + 3
            // UTF-8 bytes = 5; an empty identifier adds nothing.
            override fun encodedSize(`value`: GetMyPoiReviewRequest): Int {
                var size = value.unknownFields.size
                if (value.poi_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                    value.poi_uid)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetMyPoiReviewRequest) {
                if (value.poi_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.poi_uid)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes go first here because this writer fills from the end, so they still
            // land after tag 1.
            override fun encode(writer: ReverseProtoWriter, `value`: GetMyPoiReviewRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.poi_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.poi_uid)
            }

            override fun decode(reader: ProtoReader): GetMyPoiReviewRequest {
                var poi_uid: String = ""
                // Each tag 1 overwrites poi_uid, so the last occurrence wins; any other tag goes
                // to unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> poi_uid = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetMyPoiReviewRequest(
                    poi_uid = poi_uid,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared; the identifier survives redaction unchanged.
            override fun redact(`value`: GetMyPoiReviewRequest): GetMyPoiReviewRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
