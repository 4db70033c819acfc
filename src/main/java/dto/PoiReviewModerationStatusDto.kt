/*
 * Enumerates the moderation states a review can carry; kotlinx.serialization reads and writes each
 * constant by its prefixed @SerialName string, not its Kotlin name.
 */
package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.places.data.api.model.PoiReviewModerationStatusDto")
enum class PoiReviewModerationStatusDto {
    @SerialName("POI_REVIEW_MODERATION_STATUS_UNSPECIFIED")
    UNSPECIFIED,

    @SerialName("POI_REVIEW_MODERATION_STATUS_PENDING")
    PENDING,

    @SerialName("POI_REVIEW_MODERATION_STATUS_APPROVED")
    APPROVED,

    @SerialName("POI_REVIEW_MODERATION_STATUS_REJECTED")
    REJECTED,
}
