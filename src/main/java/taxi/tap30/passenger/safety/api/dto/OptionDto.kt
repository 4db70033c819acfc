/*
 * Gson maps an option's title, value and selected flag, and any absent key stays null.
 */
package taxi.tap30.passenger.safety.api.dto

import com.google.gson.annotations.SerializedName

data class OptionDto(
    @SerializedName("title") val title: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("selected") val selected: Boolean?
)
