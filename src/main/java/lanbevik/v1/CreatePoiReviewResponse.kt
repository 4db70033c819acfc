/*
 * Represents the reply to a review creation: an optional nested review plus a moderation status
 * enum, serialised through the companion ADAPTER. Encoding omits a null review and the UNSPECIFIED
 * status, so both come back as those defaults after decoding. Decoding fills each field from its
 * tag and keeps everything else in unknownFields. An enum number that PoiReviewModerationStatus
 * does not recognise is not lost: it is stored as an unknown varint under tag 2 and written back
 * out on re-encoding, while moderation_status shows no trace of it.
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
import okio.ByteString

@StabilityInferred(parameters = 0)
class CreatePoiReviewResponse(
    @field:WireField(
        tag = 1,
        adapter = "lanbevik.v1.RaldaTia#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val review: PoiReview? = null,
    @field:WireField(
        tag = 2,
        adapter = "lanbevik.v1.RaldaTiaModerationStatus#ADAPTER",
        jsonName = "moderationStatus",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val moderation_status: PoiReviewModerationStatus =
        PoiReviewModerationStatus.POI_REVIEW_MODERATION_STATUS_UNSPECIFIED,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreatePoiReviewResponse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes count toward equality, so two responses holding different unrecognised status
     * numbers are unequal even though both show the same moderation_status.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreatePoiReviewResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (review != other.review) return false
        if (moderation_status != other.moderation_status) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the base class; an absent review contributes 0. Example: with no review,
        // UNSPECIFIED status and empty unknown bytes, the result is (h*37 + 0)*37 plus the enum's
        // hash, where h is the hash of the empty ByteString.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (review?.hashCode() ?: 0)
            result = result * 37 + moderation_status.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (review != null) result += """review=$review"""
        // The status is always printed, even when UNSPECIFIED, whereas the review appears only
        // when non-null.
        result += """moderation_status=$moderation_status"""
        return result.joinToString(prefix = "CreateRaldaTiaResponse{", separator = ", ", postfix =
                "}")
    }

    fun copy(
        review: PoiReview? = this.review,
        moderation_status: PoiReviewModerationStatus = this.moderation_status,
        unknownFields: ByteString = this.unknownFields,
    ): CreatePoiReviewResponse = CreatePoiReviewResponse(review, moderation_status, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CreatePoiReviewResponse> = object :
            ProtoAdapter<CreatePoiReviewResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreatePoiReviewResponse::class, 
            "type.googleapis.com/lanbevik.v1.CreateRaldaTiaResponse", 
            Syntax.PROTO_3, 
            null, 
            "lanbevik/v1/places.proto"
        ) {
            // Counts the same fields as encode, under the same tests, so the computed size matches
            // the bytes written.
            override fun encodedSize(`value`: CreatePoiReviewResponse): Int {
                var size = value.unknownFields.size
                if (value.review != null) size += PoiReview.ADAPTER.encodedSizeWithTag(1, value.review)
                if (value.moderation_status !=
                        PoiReviewModerationStatus.POI_REVIEW_MODERATION_STATUS_UNSPECIFIED)
                        size +=
                        PoiReviewModerationStatus.ADAPTER.encodedSizeWithTag(2, value.moderation_status)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: CreatePoiReviewResponse) {
                if (value.review != null) PoiReview.ADAPTER.encodeWithTag(writer, 1, value.review)
                // UNSPECIFIED is this enum's proto3 default and is never put on the wire, so
                // decoding a message without tag 2 yields it again.
                if (value.moderation_status !=
                        PoiReviewModerationStatus.POI_REVIEW_MODERATION_STATUS_UNSPECIFIED)
                        PoiReviewModerationStatus.ADAPTER.encodeWithTag(writer, 2, value.moderation_status)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: CreatePoiReviewResponse) {
                // Reverse order because this writer prepends: tag 1 is written last and therefore
                // ends up first in the output.
                writer.writeBytes(value.unknownFields)
                if (value.moderation_status !=
                        PoiReviewModerationStatus.POI_REVIEW_MODERATION_STATUS_UNSPECIFIED)
                        PoiReviewModerationStatus.ADAPTER.encodeWithTag(writer, 2, value.moderation_status)
                if (value.review != null) PoiReview.ADAPTER.encodeWithTag(writer, 1, value.review)
            }

            override fun decode(reader: ProtoReader): CreatePoiReviewResponse {
                var review: PoiReview? = null
                var moderation_status: PoiReviewModerationStatus =
                        PoiReviewModerationStatus.POI_REVIEW_MODERATION_STATUS_UNSPECIFIED
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> review = PoiReview.ADAPTER.decode(reader)
                        // The catch keeps the raw number as a varint under tag 2.
                        // moderation_status keeps its previous value, normally UNSPECIFIED, and a
                        // later recognised tag 2 still overwrites it.
                        2 -> try {
                            moderation_status = PoiReviewModerationStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unrecognised enum values are kept as unknown fields
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreatePoiReviewResponse(
                    review = review,
                    moderation_status = moderation_status,
                    unknownFields = unknownFields
                )
            }

            // Keeps the status, redacts the nested review, and clears unknown bytes, which also
            // discards any unrecognised status number stored there.
            override fun redact(`value`: CreatePoiReviewResponse): CreatePoiReviewResponse =
                    value.copy(
                review = value.review?.let(PoiReview.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
