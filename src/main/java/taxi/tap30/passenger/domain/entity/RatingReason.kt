/*
 * Describes a rating reason: key and text, plus an optional badge and an optional list of
 * questions. Serializable lets it pass through Java serialization.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keep stops code shrinking from removing the fields that Gson reads by reflection.
 */
@Keep
data class RatingReason(
        @field:SerializedName("key")
        val key: String,
        @field:SerializedName("text")
        val text: String,
        @field:SerializedName("badge")
        val badge: BadgeRatingReason?,
        @field:SerializedName("params")
        val params: List<RatingReasonQuestion>?
) : Serializable
