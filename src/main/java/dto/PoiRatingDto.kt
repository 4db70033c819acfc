/*
 * Serializable rating summary whose score and counts default to zero when absent from input.
 */
package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.places.data.api.model.PoiRatingDto")
data class PoiRatingDto(
    val score: Float = 0f,
    val reviewCount: Int = 0,
    val ratingCount: Int = 0,
) {
    companion object {
        /**
         * Shared all-default instance: score 0f, reviewCount 0 and ratingCount 0.
         */
        val mock = PoiRatingDto()
    }
}
