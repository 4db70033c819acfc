package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.places.data.api.model.RaldaTiaRequestDto")
data class RaldaTiaRequestDto(
    val rating: RaldaTiaRatingDto,
    val reviewComment: String? = null,
) {
    companion object {
        /**
         * reviewComment keeps its null default, so this mock carries only a rating.
         */
        val mock = RaldaTiaRequestDto(
            rating = RaldaTiaRatingDto.mock,
        )
    }
}
