/*
 * Maps the four moderation states to their proto3 integer values and back. ADAPTER delegates
 * decoding to fromValue and is given UNSPECIFIED as its identity value.
 */
package lanbevik.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Enumeration PoiReviewModerationStatus
 */
public enum class PoiReviewModerationStatus(
  override val `value`: Int,
) : WireEnum {
  POI_REVIEW_MODERATION_STATUS_UNSPECIFIED(0),
  POI_REVIEW_MODERATION_STATUS_PENDING(1),
  POI_REVIEW_MODERATION_STATUS_APPROVED(2),
  POI_REVIEW_MODERATION_STATUS_REJECTED(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PoiReviewModerationStatus> = object :
        EnumAdapter<PoiReviewModerationStatus>(
      PoiReviewModerationStatus::class, 
      Syntax.PROTO_3, 
      POI_REVIEW_MODERATION_STATUS_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): PoiReviewModerationStatus? = PoiReviewModerationStatus.fromValue(value)
    }

    /**
     * Returns null for any number outside 0 to 3, such as 4 or -1, so callers must handle a status
     * this enum does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): PoiReviewModerationStatus? = when (value) {
      0 -> POI_REVIEW_MODERATION_STATUS_UNSPECIFIED
      1 -> POI_REVIEW_MODERATION_STATUS_PENDING
      2 -> POI_REVIEW_MODERATION_STATUS_APPROVED
      3 -> POI_REVIEW_MODERATION_STATUS_REJECTED
      else -> null
    }
  }
}
