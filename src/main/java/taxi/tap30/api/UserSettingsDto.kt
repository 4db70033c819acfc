/*
 * Gson-mapped user settings with three nullable flags; the JSON key walkingEnabled fills
 * walkingEnable.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class UserSettingsDto(
    @SerializedName("numberMaskEnable")
    val numberMaskEnable: Boolean? = null,
    @SerializedName("walkingEnabled")
    val walkingEnable: Boolean? = null,
    @SerializedName("isSenior")
    val isSenior: Boolean? = null,
)
