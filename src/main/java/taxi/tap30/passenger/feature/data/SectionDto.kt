/*
 * Holds a section's title and description, each with an optional unit, as Gson reads it from JSON.
 */
package taxi.tap30.passenger.feature.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The strikethrough flag is nullable, so a missing value means unspecified rather than false.
 */
@Keep
data class SectionDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("titleUnit")
    val titleUnit: String?,
    @SerializedName("description")
    val description: String,
    @SerializedName("descriptionUnit")
    val descriptionUnit: String? = null,
    @SerializedName("isDescriptionStrikethrough")
    val isDescriptionStrikethrough: Boolean? = null,
)
