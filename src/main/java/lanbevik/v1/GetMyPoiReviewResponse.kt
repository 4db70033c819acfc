/*
 * Models an immutable proto3 message with an optional nested review and a moderation-status enum,
 * together with the Wire ProtoAdapter that measures, writes, reads and redacts it. Encoding skips
 * the proto3 defaults (null review, UNSPECIFIED status), and encodedSize applies the same skips so
 * the computed size matches the bytes written. Decoding gathers unrecognised tags and unknown enum
 * numbers into unknownFields, which equals, hashCode and re-encoding carry along and redact drops.
 */
package lanbevik.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The constructor defaults (null and UNSPECIFIED) are exactly the values the adapter leaves off
 * the wire, so an instance built with no arguments encodes to nothing but its unknown fields.
 */
class GetMyPoiReviewResponse(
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
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "moderationStatus",
    schemaIndex = 1,
  )
  val moderation_status: PoiReviewModerationStatus = PoiReviewModerationStatus.POI_REVIEW_MODERATION_STATUS_UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetMyPoiReviewResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; the HIDDEN deprecation keeps Kotlin callers from seeing it, and copy is the way
   * to derive a modified instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetMyPoiReviewResponse) return false
    // Unknown fields take part in equality, so two messages with the same review and status still
    // differ if one kept unrecognised tags from decoding.
    if (unknownFields != other.unknownFields) return false
    if (review != other.review) return false
    if (moderation_status != other.moderation_status) return false
    return true
  }

  override fun hashCode(): Int {
    // The base Message's hashCode field caches the result with 0 meaning not yet computed, so a
    // hash that happens to be 0 is recomputed each call; with review null its term is 0, giving
    // (unknownFields.hashCode() * 37 + 0) * 37 + moderation_status.hashCode().
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (review?.hashCode() ?: 0)
      result = result * 37 + moderation_status.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (review != null) result += """review=$review"""
    result += """moderation_status=$moderation_status"""
    return result.joinToString(prefix = "GetMyRaldaTiaResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    review: PoiReview? = this.review,
    moderation_status: PoiReviewModerationStatus = this.moderation_status,
    unknownFields: ByteString = this.unknownFields,
  ): GetMyPoiReviewResponse = GetMyPoiReviewResponse(review, moderation_status, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetMyPoiReviewResponse> = object : ProtoAdapter<GetMyPoiReviewResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetMyPoiReviewResponse::class, 
      "type.googleapis.com/lanbevik.v1.GetMyRaldaTiaResponse", 
      Syntax.PROTO_3, 
      null, 
      "lanbevik/v1/places.proto"
    ) {
      override fun encodedSize(`value`: GetMyPoiReviewResponse): Int {
        // Each skip here must mirror encode, or a length prefix written by an enclosing message
        // would not match the bytes actually emitted.
        var size = value.unknownFields.size
        if (value.review != null) size += PoiReview.ADAPTER.encodedSizeWithTag(1,
            value.review)
        if (value.moderation_status != PoiReviewModerationStatus.POI_REVIEW_MODERATION_STATUS_UNSPECIFIED) size += PoiReviewModerationStatus.ADAPTER.encodedSizeWithTag(2, value.moderation_status)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetMyPoiReviewResponse) {
        if (value.review != null) PoiReview.ADAPTER.encodeWithTag(writer, 1, value.review)
        if (value.moderation_status != PoiReviewModerationStatus.POI_REVIEW_MODERATION_STATUS_UNSPECIFIED) PoiReviewModerationStatus.ADAPTER.encodeWithTag(writer, 2,
            value.moderation_status)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer back to front, so unknown fields go first and fields
      // in descending tag order to produce the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GetMyPoiReviewResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.moderation_status != PoiReviewModerationStatus.POI_REVIEW_MODERATION_STATUS_UNSPECIFIED) PoiReviewModerationStatus.ADAPTER.encodeWithTag(writer, 2,
            value.moderation_status)
        if (value.review != null) PoiReview.ADAPTER.encodeWithTag(writer, 1, value.review)
      }

      override fun decode(reader: ProtoReader): GetMyPoiReviewResponse {
        var review: PoiReview? = null
        var moderation_status: PoiReviewModerationStatus = PoiReviewModerationStatus.POI_REVIEW_MODERATION_STATUS_UNSPECIFIED
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 assigns a fresh decode, so if the tag repeats, the last review read is
            // kept.
            1 -> review = PoiReview.ADAPTER.decode(reader)
            // When the number matches no known constant, moderation_status keeps its earlier value
            // (UNSPECIFIED unless a prior tag 2 set it), and the raw number is written back out on
            // re-encoding.
            2 -> try {
              moderation_status = PoiReviewModerationStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognized enum values are preserved as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetMyPoiReviewResponse(
          review = review,
          moderation_status = moderation_status,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested review and strips unknown fields, while
      // moderation_status is copied unchanged.
      override fun redact(`value`: GetMyPoiReviewResponse): GetMyPoiReviewResponse = value.copy(
        review = value.review?.let(PoiReview.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
