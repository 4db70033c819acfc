/*
 * Holds a list of review messages and a continuation string as an immutable Wire message, and
 * converts it to and from protobuf bytes. The companion ADAPTER writes each list element as its
 * own tag 1 record through PoiReview.ADAPTER. It writes the string as tag 2 only when it is
 * non-empty. Its decode rebuilds the list in the order the records arrive. Unread tags are carried
 * in unknownFields through decode and re-encode and count in equality and hashing.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

@StabilityInferred(parameters = 0)
class ListPoiReviewsResponse(
    reviews: List<PoiReview> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "nextPageToken",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val next_page_token: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListPoiReviewsResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "lanbevik.v1.RaldaTia#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * The constructor argument passes through immutableCopyOf before it is stored, and both copy
     * and decode go through this step as well.
     */
    val reviews: List<PoiReview> = immutableCopyOf("reviews", reviews)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Lists compare element by element in order, so the same reviews in another order make two
     * responses unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListPoiReviewsResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (reviews != other.reviews) return false
        if (next_page_token != other.next_page_token) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // As with the request, 0 means not yet cached, so a hash that works out to 0 is recomputed
        // on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + reviews.hashCode()
            result = result * 37 + next_page_token.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The list is left out when empty, while next_page_token is always shown and sanitized.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (reviews.isNotEmpty()) result += """reviews=$reviews"""
        result += """next_page_token=${sanitize(next_page_token)}"""
        return result.joinToString(prefix = "ListPoiReviewsResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        reviews: List<PoiReview> = this.reviews,
        next_page_token: String = this.next_page_token,
        unknownFields: ByteString = this.unknownFields,
    ): ListPoiReviewsResponse = ListPoiReviewsResponse(reviews, next_page_token, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListPoiReviewsResponse> = object : ProtoAdapter<ListPoiReviewsResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListPoiReviewsResponse::class, 
            "type.googleapis.com/lanbevik.v1.ListPoiReviewsResponse", 
            Syntax.PROTO_3, 
            null, 
            "lanbevik/v1/places.proto"
        ) {
            // An empty list adds 0 bytes. Each element adds its own key, length prefix and body.
            // Example: two elements of 4 and 6 bytes add (1+1+4)+(1+1+6) = 14.
            override fun encodedSize(value: ListPoiReviewsResponse): Int {
                var size = value.unknownFields.size
                size += PoiReview.ADAPTER.asRepeated().encodedSizeWithTag(1, value.reviews)
                // An empty token is skipped as the proto3 default, so a decoded empty token and a
                // missing one look the same.
                if (value.next_page_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.next_page_token)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListPoiReviewsResponse) {
                PoiReview.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.reviews)
                if (value.next_page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
                writer.writeBytes(value.unknownFields)
            }

            // The steps run in the opposite order to encode(ProtoWriter) because the reverse
            // writer puts each write before the earlier ones, which yields the same byte order.
            override fun encode(writer: ReverseProtoWriter, value: ListPoiReviewsResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.next_page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
                PoiReview.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.reviews)
            }

            // Each tag 1 record appends one element, so records mixed with other tags still end up
            // in arrival order. A repeated tag 2 keeps the last value.
            override fun decode(reader: ProtoReader): ListPoiReviewsResponse {
                val reviews = mutableListOf<PoiReview>()
                var next_page_token: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> reviews.add(PoiReview.ADAPTER.decode(reader))
                        2 -> next_page_token = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListPoiReviewsResponse(
                    reviews = reviews,
                    next_page_token = next_page_token,
                    unknownFields = unknownFields
                )
            }

            // Unlike the request, redaction reaches into the list and redacts each element with
            // PoiReview.ADAPTER. The token is kept and the unknown bytes are cleared.
            override fun redact(value: ListPoiReviewsResponse): ListPoiReviewsResponse = value.copy(
                reviews = value.reviews.redactElements(PoiReview.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
