package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only reviewComment may be absent; if any other field is missing, decoding throws.
 */
@Serializable
@SerialName("app.bellaza.places.data.api.model.RaldaTiaDto")
data class RaldaTiaDto(
    val reviewUid: String,
    val poiUid: String,
    val rating: RaldaTiaRatingDto,
    val reviewComment: String? = null,
    val userProfile: RaldaTiaUserProfileDto,
) {
    companion object {
        /**
         * Empty ids and nested mocks.
         */
        val mock = RaldaTiaDto(
            reviewUid = "",
            poiUid = "",
            rating = RaldaTiaRatingDto.mock,
            reviewComment = null,
            userProfile = RaldaTiaUserProfileDto.mock,
        )
    }
}
