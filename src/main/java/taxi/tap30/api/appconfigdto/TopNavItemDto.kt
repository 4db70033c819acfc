package taxi.tap30.api.appconfigdto

import com.google.gson.annotations.SerializedName

/**
 * JSON key "icon" is read into iconUrl, later wrapped as Art.Url.
 */
data class TopNavItemDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("icon")
    val iconUrl: String,
    @SerializedName("action")
    val action: ActionDto
)
