/*
 * Serializable model pairing a title and poiUid with a selectedScore integer, under a fixed serial
 * name.
 */
package app.route.point

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.ui.navigation.model.RatingAndReviewNto")
data class RatingAndReviewNto(
    val title: String,
    val poiUid:String,
    val selectedScore:Int
)
