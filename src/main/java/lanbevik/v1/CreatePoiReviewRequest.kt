/*
 * Represents a request that pairs a place identifier string with an optional nested review, and
 * converts it to and from protobuf bytes through the companion ADAPTER. Encoding skips each field
 * left at its proto3 default (empty string, null review). Decoding starts from those defaults,
 * overwrites a field whenever its tag appears, and keeps every other tag in unknownFields, so a
 * decode followed by a re-encode preserves them. equals, hashCode and toString look at the same
 * fields. copy is how a changed instance is made, since newBuilder only throws.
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

@StabilityInferred(parameters = 0)
class CreatePoiReviewRequest(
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
        adapter = "lanbevik.v1.RaldaTia#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val review: PoiReview? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreatePoiReviewRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes take part in equality, so a decoded request carrying extra tags differs from
     * one built with the same identifier and review.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreatePoiReviewRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (poi_uid != other.poi_uid) return false
        if (review != other.review) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, with 0 meaning not yet computed; a hash that
        // really is 0 is simply recomputed on each call, giving the same result.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + poi_uid.hashCode()
            result = result * 37 + (review?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The identifier passes through sanitize before being embedded, while the review is listed
        // only when it is non-null.
        result += """poi_uid=${sanitize(poi_uid)}"""
        if (review != null) result += """review=$review"""
        return result.joinToString(prefix = "CreateRaldaTiaRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        poi_uid: String = this.poi_uid,
        review: PoiReview? = this.review,
        unknownFields: ByteString = this.unknownFields,
    ): CreatePoiReviewRequest = CreatePoiReviewRequest(poi_uid, review, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CreatePoiReviewRequest> = object :
            ProtoAdapter<CreatePoiReviewRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreatePoiReviewRequest::class, 
            "type.googleapis.com/lanbevik.v1.CreateRaldaTiaRequest", 
            Syntax.PROTO_3, 
            null, 
            "lanbevik/v1/places.proto"
        ) {
            // Must count exactly what encode writes, under the same default-skipping tests,
            // because a size that disagrees with the written bytes would corrupt any length prefix
            // built from it.
            override fun encodedSize(`value`: CreatePoiReviewRequest): Int {
                var size = value.unknownFields.size
                if (value.poi_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                    value.poi_uid)
                if (value.review != null) size += PoiReview.ADAPTER.encodedSizeWithTag(2, value.review)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: CreatePoiReviewRequest) {
                if (value.poi_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.poi_uid)
                if (value.review != null) PoiReview.ADAPTER.encodeWithTag(writer, 2, value.review)
                writer.writeBytes(value.unknownFields)
            }

            // This writer fills from the end, so fields go in reverse to yield the same byte order
            // as the forward encode: tag 1, tag 2, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: CreatePoiReviewRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.review != null) PoiReview.ADAPTER.encodeWithTag(writer, 2, value.review)
                if (value.poi_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.poi_uid)
            }

            override fun decode(reader: ProtoReader): CreatePoiReviewRequest {
                var poi_uid: String = ""
                var review: PoiReview? = null
                // readUnknownField collects each unmatched tag into the bytes that forEachTag
                // returns; a repeated tag 1 or 2 simply replaces the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> poi_uid = ProtoAdapter.STRING.decode(reader)
                        2 -> review = PoiReview.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreatePoiReviewRequest(
                    poi_uid = poi_uid,
                    review = review,
                    unknownFields = unknownFields
                )
            }

            // Drops unknown bytes and redacts the nested review with its own adapter; the
            // identifier is kept unchanged.
            override fun redact(`value`: CreatePoiReviewRequest): CreatePoiReviewRequest = value.copy(
                review = value.review?.let(PoiReview.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
