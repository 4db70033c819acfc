/*
 * Gson model of a button: a required title and viewMode, an optional icon, and an optional
 * CallActionDto that defaults to null.
 */
package taxi.tap30.passenger.feature.superapp.data.model

import com.google.gson.annotations.SerializedName

data class ButtonDto(
    @SerializedName("callAction")
    val callAction: CallActionDto? = null,
    @SerializedName("title")
    val title: String,
    @SerializedName("viewMode")
    val viewMode: String,
    @SerializedName("icon")
    val icon: IconDto?
)
