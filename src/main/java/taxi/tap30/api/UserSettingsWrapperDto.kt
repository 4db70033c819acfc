/*
 * Wraps the user settings object under the JSON key settings for Gson.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class UserSettingsWrapperDto(
    @SerializedName("settings")
    val settings: UserSettingsDto,
)
