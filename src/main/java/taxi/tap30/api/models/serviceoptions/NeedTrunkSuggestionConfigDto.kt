/*
 * Describes the suggestion popup as Gson reads it: title, description and both button texts are
 * declared non-null, while the places list and the image URL may be missing and are defaulted by
 * the mapper.
 */
package taxi.tap30.api.models.serviceoptions

import com.google.gson.annotations.SerializedName

data class NeedTrunkSuggestionConfigDto(
    @SerializedName(value = "placesToSuggest")
    val placesToSuggest: List<String>?,
    @SerializedName(value = "title")
    val title: String,
    @SerializedName(value = "imageUrl")
    val imageUrl: String?,
    @SerializedName(value = "description")
    val description: String,
    @SerializedName(value = "acceptButtonText")
    val acceptButtonText: String,
    @SerializedName(value = "rejectButtonText")
    val rejectButtonText: String
)
