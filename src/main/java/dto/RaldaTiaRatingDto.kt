package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.places.data.api.model.RaldaTiaRatingDto")
data class RaldaTiaRatingDto(
    val score: Float,
) {
    companion object {
        /**
         * Placeholder with a zero score, also used by RaldaTiaRequestDto.mock.
         */
        val mock = RaldaTiaRatingDto(score = 0f)
    }
}
