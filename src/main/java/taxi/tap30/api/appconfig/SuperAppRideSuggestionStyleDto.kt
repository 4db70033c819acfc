package taxi.tap30.api.appconfig

import com.google.gson.annotations.SerializedName

/**
 * Colors stay raw strings here; nothing in this class parses or validates them.
 */
data class SuperAppRideSuggestionStyleDto(
    @SerializedName("textColor")
    val textColor: String,
    @SerializedName("borderColor")
    val borderColor: String,
    @SerializedName("backgroundGradientStartColor")
    val backgroundGradientStartColor: String,
    @SerializedName("backgroundGradientEndColor")
    val backgroundGradientEndColor: String,
)
