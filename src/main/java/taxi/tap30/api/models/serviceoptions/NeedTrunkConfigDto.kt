/*
 * Gson maps the needTrunk JSON object into this class, and description and suggestionPopup are
 * nullable so either may be absent.
 */
package taxi.tap30.api.models.serviceoptions

import com.google.gson.annotations.SerializedName

data class NeedTrunkConfigDto(
    @SerializedName(value = "enable")
    val enable: Boolean,
    @SerializedName(value = "title")
    val title: String,
    @SerializedName(value = "description")
    val description: String?,
    @SerializedName(value = "suggestionPopup")
    val suggestionPopup: NeedTrunkSuggestionConfigDto?
)
