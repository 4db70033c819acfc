/*
 * Describes a review's author for serialization, with a required name and an image URL defaulting
 * to null.
 */
package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.places.data.api.model.PoiReviewUserProfileDto")
data class PoiReviewUserProfileDto(
    val name: String,
    val imageUrl: String? = null,
) {
    companion object {
        val mock = PoiReviewUserProfileDto(name = "")
    }
}
