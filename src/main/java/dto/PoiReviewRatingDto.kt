package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.places.data.api.model.PoiReviewRatingDto")
data class PoiReviewRatingDto(
    val score: Float,
) {
    companion object {
        /**
         * Placeholder with a zero score, also used by PoiReviewRequestDto.mock.
         */
        val mock = PoiReviewRatingDto(score = 0f)
    }
}
