/*
 * Holds a string id, an optional int32 and an optional string as an immutable Wire message, and
 * converts it to and from protobuf bytes. Callers build values with the constructor or copy. The
 * companion ADAPTER does all byte work, and its encodedSize, both encode overloads and decode
 * agree on tags 1 to 3 and on which values are skipped. Tags the decoder does not know are kept in
 * unknownFields, so they survive a decode and re-encode and also count in equality and hashing.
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
class ListPoiReviewsRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "poiUid",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val poi_uid: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "pageSize",
        schemaIndex = 1,
    )
    val page_size: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "pageToken",
        schemaIndex = 2,
    )
    val page_token: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListPoiReviewsRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, and the HIDDEN deprecation keeps Kotlin callers away, so new values come only
     * from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * A message decoded with an extra unknown tag is not equal to one built with the same three
     * field values.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListPoiReviewsRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (poi_uid != other.poi_uid) return false
        if (page_size != other.page_size) return false
        if (page_token != other.page_token) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // 0 marks the cache in the Message base as empty, so a combined hash that itself comes out
        // as 0 is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + poi_uid.hashCode()
            result = result * 37 + (page_size?.hashCode() ?: 0)
            result = result * 37 + (page_token?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * poi_uid is always listed, even when empty, while the nullable fields appear only when set.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """poi_uid=${sanitize(poi_uid)}"""
        page_size?.let { result += """page_size=$it""" }
        page_token?.let { result += """page_token=${sanitize(it)}""" }
        return result.joinToString(prefix = "ListPoiReviewsRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(page_token = t) changes only the token.
     */
    fun copy(
        poi_uid: String = this.poi_uid,
        page_size: Int? = this.page_size,
        page_token: String? = this.page_token,
        unknownFields: ByteString = this.unknownFields,
    ): ListPoiReviewsRequest = ListPoiReviewsRequest(poi_uid, page_size, page_token, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListPoiReviewsRequest> = object : ProtoAdapter<ListPoiReviewsRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListPoiReviewsRequest::class, 
            "type.googleapis.com/lanbevik.v1.ListPoiReviewsRequest", 
            Syntax.PROTO_3, 
            null, 
            "lanbevik/v1/places.proto"
        ) {
            // This must match what encode writes. Example: poi_uid "abc", page_size 20 and no
            // token give 1 key + 1 length + 3 = 5 bytes for tag 1 and 1 key + 1 varint = 2 for tag
            // 2, so 7 plus the unknown bytes. A negative page_size costs 11, since int32 varints
            // sign-extend to ten bytes.
            override fun encodedSize(value: ListPoiReviewsRequest): Int {
                var size = value.unknownFields.size
                // The empty string is the proto3 default and is not written, so decode cannot tell
                // an empty id from a missing one.
                if (value.poi_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.poi_uid)
                // A null adds and writes nothing here, but a set page_size of 0 is still written,
                // unlike an empty poi_uid.
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.page_size)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.page_token)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListPoiReviewsRequest) {
                if (value.poi_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.poi_uid)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.page_size)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.page_token)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer places each write before the earlier ones, so running the steps
            // in the opposite order gives the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ListPoiReviewsRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.page_token)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.page_size)
                if (value.poi_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.poi_uid)
            }

            // Each field starts at its absent value and is overwritten per tag seen, so if a tag
            // repeats, the last value wins.
            override fun decode(reader: ProtoReader): ListPoiReviewsRequest {
                var poi_uid: String = ""
                var page_size: Int? = null
                var page_token: String? = null
                // forEachTag collects the bytes of every tag sent to readUnknownField and returns
                // them as the new unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> poi_uid = ProtoAdapter.STRING.decode(reader)
                        2 -> page_size = ProtoAdapter.INT32.decode(reader)
                        3 -> page_token = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListPoiReviewsRequest(
                    poi_uid = poi_uid,
                    page_size = page_size,
                    page_token = page_token,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped, and no field is marked redacted, so all three
            // values are kept.
            override fun redact(value: ListPoiReviewsRequest): ListPoiReviewsRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
