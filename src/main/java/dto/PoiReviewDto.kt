/*
 * Serializable review; ids, rating and userProfile have no defaults and must be present, while
 * reviewComment may be null or missing.
 */
package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.places.data.api.model.PoiReviewDto")
data class PoiReviewDto(
    val reviewUid: String,
    val poiUid: String,
    val rating: PoiReviewRatingDto,
    val reviewComment: String? = null,
    val userProfile: PoiReviewUserProfileDto,
) {
    companion object {
        /**
         * Placeholder review with empty ids, no comment, and the rating and profile types' mock
         * instances.
         */
        val mock = PoiReviewDto(
            reviewUid = "",
            poiUid = "",
            rating = PoiReviewRatingDto.mock,
            reviewComment = null,
            userProfile = PoiReviewUserProfileDto.mock,
        )
    }
}
