/*
 * Serializable request body pairing a required rating with an optional comment that defaults to
 * null.
 */
package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.places.data.api.model.PoiReviewRequestDto")
data class PoiReviewRequestDto(
    val rating: PoiReviewRatingDto,
    val reviewComment: String? = null,
) {
    companion object {
        /**
         * Sample built from PoiReviewRatingDto.mock, with the comment left null.
         */
        val mock = PoiReviewRequestDto(
            rating = PoiReviewRatingDto.mock,
        )
    }
}
